/*
 * Debounces clicks. A click while enabled turns off both the flag and the view, runs onSafeClick,
 * then posts a Runnable that turns both back on after delayMillis. Clicks in that window are
 * ignored. A listener built with enabled false ignores every click, because only that posted
 * Runnable sets the flag.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SafeClickListener implements View.OnClickListener {
    public long delayMillis;
    public boolean enabled;

    public SafeClickListener(boolean enabled, long delayMillis) {
        this.delayMillis = delayMillis;
        this.enabled = enabled;
    }

    // Bit 1 of mask defaults enabled to true, bit 2 defaults the delay to 300 ms.
    public SafeClickListener(boolean enabled, long delayMillis, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : enabled, (mask & 2) != 0 ? 300L : delayMillis);
    }

    public SafeClickListener() {
        // Mask 3 sets both bits, giving enabled true and a 300 ms delay.
        this(false, 0L, 3, null);
    }

    public abstract void onSafeClick(View view);

    @Override
    public void onClick(final View view) {
        if (this.enabled) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            // Cleared before onSafeClick runs, so a click fired from inside the handler is ignored
            // as well.
            this.enabled = false;
            view.setEnabled(false);
            this.onSafeClick(view);
            // new Handler() binds to the calling thread's looper. Clicks arrive on the UI thread,
            // so the reset runs there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SafeClickListener.this.enabled = true;

                    // Any exception from setEnabled is caught, and the flag is already true by
                    // then, so the listener accepts clicks again either way.
                    try {
                        view.setEnabled(true);
                    } catch (Exception e) {
                        e.getMessage();
                        StackTraceElement failedCaller = new Throwable().getStackTrace()[1];
                    }

                    boolean stillEnabled = SafeClickListener.this.enabled;
                    StackTraceElement runCaller = new Throwable().getStackTrace()[1];
                }
            }, this.delayMillis);
        }
    }
}
