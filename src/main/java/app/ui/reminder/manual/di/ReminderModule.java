package app.ui.reminder.manual.di;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public final class ReminderModule
{
    /**
     * Built once at class load, with both boolean flags at their defaults (false).
     */
    public static final Module module = ModuleKt.module(false, false, ReminderModuleDefinition.INSTANCE);
}
