/*
 * Builds the Koin module from ModuleDefinition's declaration block.
 */
package app.di;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public final class AppModule {
    public static final Module module = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);
}
