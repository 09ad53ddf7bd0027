package app.reminder;

import d.e.b.b.a.n_2;

import kotlin.jvm.internal.Intrinsics;

/* Ad callbacks only look up the calling frame; nothing is output. */
public final class LoggingAdListener extends d.e.b.b.a.c {
    /**
     * Every callback only reads its caller's frame. An ad error is additionally null-checked and
     * formatted.
     */
    public LoggingAdListener() {
    }

    @Override
    public void C() {
        // Index 1 is the caller of this callback, since index 0 is this method itself.
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void F() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void k() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void q() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void t(n_2 adError) {
        // A null error throws before the message is built.
        Intrinsics.checkNotNullParameter(adError, "adError");
        String sb = "Ads " + adError.b + ' ' + adError.a + ' ' + adError.d_5;
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void x() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
