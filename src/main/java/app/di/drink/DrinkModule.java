package app.di.drink;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import org.koin.core.module.Module;

public final class DrinkModule {
    /**
     * Built once, when the class loads. DrinkModuleConfig supplies the definitions.
     */
    public static final Module module = AppExtensionsKt.createModule$default(false, false, DrinkModuleConfig.INSTANCE, 3);
}
