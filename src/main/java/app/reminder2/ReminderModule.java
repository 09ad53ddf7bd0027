/*
 * Koin module built by running ReminderModuleDefinition, which registers the reminder bindings.
 */
package app.reminder2;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public final class ReminderModule {
  public static final Module module = ModuleKt.module(false, false, ReminderModuleDefinition.INSTANCE);
}
