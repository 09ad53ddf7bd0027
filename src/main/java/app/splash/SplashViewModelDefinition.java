/*
 * Supplies the factory body that Koin runs whenever a SplashViewModel is requested. It rejects a
 * null scope or parameter list, does nothing else with either, and returns a SplashViewModel built
 * with no dependencies.
 */
package app.splash;

import com.dorvetor.drinkwater.ui.splash.SplashViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SplashViewModelDefinition extends Lambda implements Function2 {
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

    public SplashViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        Scope receiver = (Scope) scope;
        DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // A new instance on each call, which matches the Factory kind that SplashModule registers
        // it under.
        return new SplashViewModel();
    }
}
