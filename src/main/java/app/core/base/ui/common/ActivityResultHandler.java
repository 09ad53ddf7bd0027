/*
 * Contract for a host that exposes its Context and starts activities, either plainly or for a
 * result. A result start takes two callbacks: onResult receives an Integer and an Intent, and
 * onCancel receives an Integer.
 */
package app.core.base.ui.common;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A screen that starts activities for a result and routes each result, by request code, to the
 * callbacks given with the start.
 */
public interface ActivityResultHandler {
    Context getHostContext();

    void startActivity(Intent intent);

    void startActivityForResultWithCallback(Intent intent, int requestCode,
        Function2<? super Integer, ? super Intent, Unit> onResult, Function1<? super Integer, Unit> onCancel);
}
