package app.di.module;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

public final class AppModule {
    /**
     * Built once, at class load, from ModuleDefinition's registrations.
     */
    public static final p.b.c.h.a module = AppExtensionsKt.createModule$default(false, false, ModuleDefinition.instance, 3);
}
