/*
 * Builds the Koin module for the splash screen, which holds one definition that creates
 * SplashViewModel. The module is built once, during class initialisation, by running
 * SplashModuleInit against the module being declared.
 */
package app.splash;

import org.koin.core.module.ModuleKt;

import com.dorvetor.drinkwater.ui.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.Properties;

public final class SplashModule {
    public static final Module splashModule = org.koin.dsl.ModuleKt.module(false, false, SplashModuleInit.INSTANCE);

    public static final class SplashModuleInit extends Lambda implements Function1 {
        public static final SplashModuleInit INSTANCE = new SplashModuleInit();

        public SplashModuleInit() {
            super(1);
        }

        @Override
        public Object invoke(Object module) {
            Module receiver = (Module) module;
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            SplashViewModelDefinition definition = SplashViewModelDefinition.INSTANCE;
            Options options = receiver.makeOptions(false, false);
            Qualifier rootScope = receiver.getRootScope();
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // Factory kind: each request gets a new view model from SplashViewModelDefinition,
            // bound to the root scope, with no qualifier and no secondary types.
            BeanDefinition bean = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, definition, Kind.Factory, secondaryTypes, options, new Properties());
            ModuleKt.addDefinition(receiver.getDefinitions(), bean);
            // Marked after it is added, so the same bean object held in the module's definitions
            // carries the view-model flag that Koin's Android view-model lookup uses.
            ModuleExtKt.setIsViewModel(bean);
            return Unit.INSTANCE;
        }
    }
}
