package app.di;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

public final class AppModule {
    /**
     * Built once when AppModule loads; ModuleDefinition supplies its definitions.
     */
    public static final p.b.c.h.a module = AppExtensionsKt.createModule(false, false, ModuleDefinition.INSTANCE, 3);
}
