package app.di.viewmodel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

public final class DrinkModule {
    /**
     * Definitions come from ModuleDefinition.INSTANCE and are built once when the class loads.
     */
    public static final p.b.c.h.a DRINK_MODULE_DEFINITION = AppExtensionsKt.createModule(false, false, ModuleDefinition.INSTANCE, 3);
}
