/*
 * Builds the dependency module once, statically, with both flags false and its definitions
 * supplied by ChooseDrinkModuleInit.
 */
package app.ui.drink.di;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public final class ChooseDrinkModule {
    public static final Module module = ModuleKt.module(false, false, ChooseDrinkModuleInit.INSTANCE);
}
