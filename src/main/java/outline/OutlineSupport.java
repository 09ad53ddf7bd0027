package outline;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared steps the screens call in one line: a null-checked view with a fresh StringBuilder
 * for its text, and a null-checked visibility change.
 */
public final class OutlineSupport {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newCheckedBuilder(Object view, String name) {
        Intrinsics.checkExpressionValueIsNotNull(view, name);
        return new StringBuilder();
    }

    public static void setCheckedVisibility(View view, String name, View receiver, String receiverName, int visibility) {
        Intrinsics.checkExpressionValueIsNotNull(view, name);
        Intrinsics.checkParameterIsNotNull(receiver, receiverName);
        receiver.setVisibility(visibility);
    }
}
