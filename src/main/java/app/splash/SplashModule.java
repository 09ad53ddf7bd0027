package app.splash;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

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

public final class SplashModule {
    /**
     * Splash module holding only the view model factory. It is built once when the class loads.
     */
    public static final Module splashModule = AppExtensionsKt.createModule(false, false, SplashModuleInit.INSTANCE, 3);

    public static final class SplashModuleInit extends Lambda implements Function1 {
        public static final SplashModuleInit INSTANCE = new SplashModuleInit();

        public SplashModuleInit() {
            super(1);
        }

        @Override
        public Object invoke(Object module) {
            Module receiver = (Module) module;
            Intrinsics.f(receiver, "$receiver");
            SplashViewModelDefinition definition = SplashViewModelDefinition.INSTANCE;
            Options options = receiver.a(false, false);
            Qualifier rootScope = receiver.a;
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // Factory kind: each request builds a new SplashViewModel, with no qualifier and no
            // secondary types.
            BeanDefinition bean = new BeanDefinition<>(rootScope, Reflection.a(SplashViewModel.class), null, definition, Kind.Factory, secondaryTypes, options, null, 128, null);
            AppExtensionsKt.addDefinition(receiver.c, bean);
            // Flagged as a view model definition after it is added to the module's definitions.
            AppExtensionsKt.setIsViewModel(bean);
            return Unit.INSTANCE;
        }
    }
}
