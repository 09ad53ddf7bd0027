package app.reminder2;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

public final class ReminderModule {
  /**
   * Built once at class load from ReminderModuleDefinition, which registers both reminder
   * definitions.
   */
  public static final p.b.c.h.a module = AppExtensionsKt.createModule(false, false, ReminderModuleDefinition.INSTANCE, 3);
}
