/*
 * Exposes the drink feature's Koin module, filled by DrinkModuleConfig's registrations.
 */
package app.di.drink;

import org.koin.dsl.ModuleKt;

import org.koin.core.module.Module;

public final class DrinkModule {
    public static final Module module = ModuleKt.module(false, false, DrinkModuleConfig.INSTANCE);
}
