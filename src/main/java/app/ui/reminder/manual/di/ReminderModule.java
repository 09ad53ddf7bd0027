/*
 * Exposes the Koin module that ReminderModuleDefinition fills, created with both boolean flags
 * off.
 */
package app.ui.reminder.manual.di;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public final class ReminderModule
{
    /**
     * Built once at class load.
     */
    public static final Module module = ModuleKt.module(false, false, ReminderModuleDefinition.INSTANCE);
}
