package app.ui.activity;

import app.core.base.ui.common.ContentPopupWindow;
import app.debug.log.trace.StackTraceUtil;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each keyboard height to the owning activity's keyboardHeightListeners. BaseActivity.onCreate
 * registers one per popup.
 */
public final class ActivityPopupListener implements ContentPopupWindow.ContentPopupListener {
    public final BaseActivity activity;

    public ActivityPopupListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override public void onKeyboardHeightChanged(int height) {
        StackTraceElement element = StackTraceUtil.getStackTrace()[1];
        // Runs every entry in list order. Nothing is removed, so each one fires again on every
        // layout.
        Iterator<Function1<Integer, Unit>> iterator = activity.keyboardHeightListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().invoke(height);
        }
    }
}
