package app.ui.drink.di;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

public final class ChooseDrinkModule {
    /**
     * Built once at class load, with contents from ChooseDrinkModuleInit.
     */
    public static final p.b.c.h.a module = AppExtensionsKt.createModule$default(false, false, ChooseDrinkModuleInit.INSTANCE, 3);
}
