package app.ui.reminder.manual.di;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

public final class ReminderModule
{
    /**
     * Built once at class load. Mask 3 leaves both boolean flags at their defaults.
     */
    public static final p.b.c.h.a module = AppExtensionsKt.buildModule$default(false, false, ReminderModuleDefinition.INSTANCE, 3);
}
