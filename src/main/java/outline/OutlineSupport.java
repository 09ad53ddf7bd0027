/*
 * Each method runs its Kotlin null checks first, so a null argument throws, naming the string
 * passed with it, before any lookup, builder or visibility change takes place.
 */
package outline;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Small shared steps called in one line: a Koin lookup with its lambda's arguments checked, a
 * null-checked view with a fresh StringBuilder for its text, and a null-checked visibility change.
 */
public final class OutlineSupport {

    public static Object getChecked(Scope scope, String scopeName, DefinitionParameters parameters, String parametersName,
            Class<?> clazz, Qualifier qualifier, Function0<DefinitionParameters> parametersDefinition) {
        Intrinsics.checkParameterIsNotNull(scope, scopeName);
        Intrinsics.checkParameterIsNotNull(parameters, parametersName);
        // parameters is only checked here; the lookup itself receives parametersDefinition, which
        // is resolved by the scope.
        return scope.get(clazz, qualifier, parametersDefinition);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * view is checked as an expression value; the builder returned always starts empty.
     */
    public static StringBuilder newCheckedBuilder(Object view, String name) {
        Intrinsics.checkExpressionValueIsNotNull(view, name);
        return new StringBuilder();
    }

    /**
     * view is checked as an expression result and receiver as a parameter, and only receiver's
     * visibility is changed, even when it is a different view.
     */
    public static void setCheckedVisibility(View view, String name, View receiver, String receiverName, int visibility) {
        Intrinsics.checkExpressionValueIsNotNull(view, name);
        Intrinsics.checkParameterIsNotNull(receiver, receiverName);
        receiver.setVisibility(visibility);
    }
}
