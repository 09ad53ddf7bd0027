/*
 * Detects the soft keyboard with a transparent, zero-width, full-height popup whose window resizes
 * when the keyboard appears. PopupPositioner shows it at parentView and attaches
 * PopupLayoutListener, which reads the popup's visible frame and notifies everything in listeners.
 */
package app.core.base.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * An invisible popup as tall as the screen that the soft keyboard resizes. While it is shown, each
 * layout hands the keyboard's height (0 when hidden) to every listener.
 */
public class ContentPopupWindow extends PopupWindow {
    public final List<ContentPopupListener> listeners = new ArrayList<>();
    public final Activity activity;
    public final View popupView;
    /**
     * Must be set to an attached view before PopupPositioner runs, because showAtLocation anchors
     * to it.
     */
    public View parentView;

    public ContentPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        this.popupView = new View(activity);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // With zero width the popup covers none of the content beneath it.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface ContentPopupListener {
        void onKeyboardHeightChanged(int height);
    }
}
