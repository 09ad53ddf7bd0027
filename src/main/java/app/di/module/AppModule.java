/*
 * Exposes the Koin module built from ModuleDefinition's declarations, created once when the class
 * loads.
 */
package app.di.module;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public final class AppModule {
    public static final Module module = ModuleKt.module(false, false, ModuleDefinition.instance);
}
