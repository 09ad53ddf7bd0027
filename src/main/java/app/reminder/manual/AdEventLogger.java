package app.reminder.manual;

import d.e.b.b.a.c;
import d.e.b.b.a.n_2;

/**
 * Ad event callbacks. Each one reads stack index 1, which is the frame that called the callback,
 * because index 0 is the callback itself.
 */
public final class AdEventLogger extends c {
    @Override
    public void C() {
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void F() {
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void k() {
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void q() {
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void t(final n_2 adError) {
        // Joins the error's b, a and d_5 fields into one line after the prefix "Ads".
        final String message = "Ads " + adError.b + " " + adError.a + " " + adError.d_5;
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void x() {
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
