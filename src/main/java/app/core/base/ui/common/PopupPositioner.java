/*
 * Shows the popup over parentView and registers the layout listener that measures the keyboard.
 */
package app.core.base.ui.common;

import android.view.Gravity;

/**
 * Posted on resume to the content view: shows the popup over it and starts measuring.
 */
public final class PopupPositioner implements Runnable {
    public final ContentPopupWindow popup;

    public PopupPositioner(ContentPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        // While the popup is showing, a repeated post does nothing, so no second listener is
        // added.
        if (!popup.isShowing()) {
            popup.popupView.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(popup));
            popup.showAtLocation(popup.parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
