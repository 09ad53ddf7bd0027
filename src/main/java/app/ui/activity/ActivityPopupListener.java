package app.ui.activity;

import app.core.base.ui.common.ContentPopupWindow;
import app.debug.log.trace.StackTraceUtil;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each popup dismissal to the owning activity's resultCallbacks. BaseActivity.onCreate
 * registers one per popup.
 */
public final class ActivityPopupListener implements ContentPopupWindow.ContentPopupListener {
    public final BaseActivity activity;

    public ActivityPopupListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override public void onPopupDismissed(int i) {
        StackTraceElement element = StackTraceUtil.getStackTrace()[1];
        // Runs every entry in list order. Nothing is removed, so each one fires again on every
        // dismissal.
        Iterator<Function1<Integer, Unit>> iterator = activity.resultCallbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().invoke(i);
        }
    }
}
