/*
 * Editor-action handler that hides the soft keyboard for its stored context on any action and
 * returns true, so the action counts as handled.
 */
package app.drink.view;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final Context context;

    public EditorDoneListener(Context context) {
        this.context = context;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actonId, KeyEvent event) {
        AppExtensionsKt.hideKeyboard(context);
        return true;
    }
}
