/*
 * Base activity that launches other activities with per-request callbacks and routes their results
 * back, and sets up a ContentPopupWindow whose keyboard heights reach keyboardHeightListeners.
 * startActivityForResultWithCallback stores a (request code, result callback, cancel callback)
 * triple, and onActivityResult later runs and drops the matching triples. onCreate builds the
 * popup and registers an ActivityPopupListener on it. onResume points the popup at the content
 * view and posts a PopupPositioner, and onPause dismisses it. The system locale's language is
 * cached in currentLanguage at creation and refreshed on resume.
 */
package app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.core.base.ui.common.ActivityResultHandler;
import app.core.base.ui.common.ContentPopupWindow;
import app.core.base.ui.common.PopupLayoutListener;
import app.core.base.ui.common.PopupPositioner;
import app.debug.log.trace.StackTraceUtil;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements ActivityResultHandler {

    /**
     * The callback list is built by ResultListFactory on the first getResultCallbacks call, so an
     * activity that never starts a result request never allocates it.
     */
    public final Lazy resultCallbacksLazy = LazyKt.lazy(ResultListFactory.INSTANCE);

    public final ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>> getResultCallbacks() {
        return (ArrayList) resultCallbacksLazy.getValue();
    }

    @Override public void startActivityForResultWithCallback(Intent intent, int requestCode,
        Function2<? super Integer, ? super Intent, Unit> onResult, Function1<? super Integer, Unit> onCancel) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // The activity is launched even when onResult is null, but then nothing is stored, so a
        // later result or cancel for that code runs no callback.
        startActivityForResult(intent, requestCode);
        // The default keeps the stored cancel slot non-null, so onActivityResult can invoke it
        // unchecked.
        if (onCancel == null) onCancel = NoOpResultCallback.INSTANCE;
        if (onResult != null) {
            getResultCallbacks().add(new Triple(Integer.valueOf(requestCode), onResult, onCancel));
        }
    }

    /**
     * Separate from getResultCallbacks. ActivityPopupListener passes the keyboard height to
     * each of these, and they are never removed.
     */
    public ArrayList<Function1<Integer, Unit>> keyboardHeightListeners = new ArrayList<>();

    public ContentPopupWindow popup;

    @Override public Context getHostContext() {
        return this;
    }

    /**
     * Reads the system-wide configuration through Resources.getSystem(), not this activity's
     * resources. On API 24 and later it takes the first entry of the locale list.
     */
    public final Locale getCurrentLocale() {
        final Locale current;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            current = Resources.getSystem().getConfiguration().locale;
        }

        return current;
    }

    public String currentLanguage = "";

    public abstract int getLayoutId();

    /**
     * Every stored entry whose code equals requestCode fires, not just the first, and each is removed
     * after it runs.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // Walks backward so remove(j) never shifts an entry that has not been visited yet.
            // With entries for codes 5, 7, 5 and requestCode 5, index 2 fires and is removed,
            // index 1 is skipped, then index 0 fires and is removed, leaving only the code-7
            // entry; the newest registration runs first.
            for (int j = getResultCallbacks().size() - 1; j >= 0; j--) {
                if (getResultCallbacks().get(j).getFirst() == requestCode) {
                    getResultCallbacks().get(j).getSecond().invoke(requestCode, intent);
                    getResultCallbacks().remove(j);
                }
            }
        } else {
            // Any result code other than RESULT_OK, including RESULT_CANCELED, goes to the cancel
            // callback.
            for (int j = getResultCallbacks().size() - 1; j >= 0; j--) {
                if (getResultCallbacks().get(j).getFirst() == requestCode) {
                    getResultCallbacks().get(j).getThird().invoke(requestCode);
                    getResultCallbacks().remove(j);
                }
            }
        }
    }

    /**
     * Subclasses return true to get FLAG_LAYOUT_NO_LIMITS and a hidden support action bar in
     * onCreate.
     */
    public boolean isFullScreen() {
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        popup = new ContentPopupWindow(this);
        if (popup != null) {
            popup.listeners.add(new ActivityPopupListener(this));
        }

        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }

        // Cached here so onResume can compare the current language against the one seen at
        // creation.
        currentLanguage = getCurrentLocale().getLanguage();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onPause() {
        super.onPause();
        if (popup != null) {
            StackTraceElement element = StackTraceUtil.getStackTrace()[1];
            popup.popupView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(new PopupLayoutListener(popup));
            popup.dismiss();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (popup != null) {
            StackTraceElement element = StackTraceUtil.getStackTrace()[1];
            // The parent view is re-read from the content view on every resume. Positioning is
            // posted to that view's queue rather than run inside onResume.
            View view = popup.activity.findViewById(android.R.id.content);
            popup.parentView = view;
            if (view != null) {
                view.post(new PopupPositioner(popup));
            }
        }
        Locale current = getCurrentLocale();
        if (!Intrinsics.areEqual(current.getLanguage(), currentLanguage)) {
            currentLanguage = current.getLanguage();
        }
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }
}
