package app.database.module;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

public final class DatabaseModule {

    /**
     * Created once at class load, with ModuleDefinition supplying the definitions inside it.
     */
    public static final p.b.c.h.a module = AppExtensionsKt.createModule$default(false, false, ModuleDefinition.INSTANCE, 3);
}
