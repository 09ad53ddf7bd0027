/*
 * Runs on every global layout of the popup's view. It computes the keyboard height from the
 * visible frame and the screen size, then passes it to each listener of the popup, even when the
 * height is unchanged.
 */
package app.core.base.ui.common;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Measures the keyboard on each layout of the popup: the part of the screen below the popup's
 * visible frame. Listeners of one popup are equal, so a new one removes the registered one.
 */
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ContentPopupWindow popup;

    public PopupLayoutListener(ContentPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        popup.popupView.getWindowVisibleDisplayFrame(visible);
        Point screen = new Point();
        popup.activity.getWindowManager().getDefaultDisplay().getSize(screen);
        // For example, a 2000-pixel screen whose visible frame ends at 1250 gives a height of 750.
        int height = screen.y - visible.bottom;
        for (ContentPopupWindow.ContentPopupListener listener : popup.listeners) {
            listener.onKeyboardHeightChanged(height);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PopupLayoutListener && ((PopupLayoutListener) other).popup == popup;
    }

    @Override
    public int hashCode() {
        // Hashes by the popup so the hash agrees with equals.
        return popup.hashCode();
    }
}
