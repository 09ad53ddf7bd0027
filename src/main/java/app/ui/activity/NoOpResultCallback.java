/*
 * Default cancel callback used when a caller passes none. The Object overload unboxes the request
 * code, does nothing with it and returns Unit.INSTANCE.
 */
package app.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpResultCallback extends Lambda implements Function1 {
    public static final NoOpResultCallback INSTANCE = new NoOpResultCallback();

    public NoOpResultCallback() {
        super(1);
    }

    @Override public Object invoke(Object requestCode) {
        invoke(((Number) requestCode).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int requestCode) {
    }
}
