/*
 * Holds the Koin module built from ModuleDefinition, with both flags passed as false.
 */
package app.database.module;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public final class DatabaseModule {

    public static final Module module = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);
}
