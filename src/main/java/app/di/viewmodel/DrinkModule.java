/*
 * Holds the Koin module whose definitions ModuleDefinition adds as it is built.
 */
package app.di.viewmodel;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public final class DrinkModule {
    public static final Module DRINK_MODULE_DEFINITION = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);
}
