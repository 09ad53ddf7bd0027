package app.history;

import com.google.android.gms.ads.AdListener;

import d.e.b.b.a.n_2;

// Each callback resolves its caller frame; the result is not used
public final class BannerAdListener extends AdListener {
    @Override
    public void C() {
        // Index 1 is the frame that called this callback.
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
        // The message joins three adError fields with spaces. Like the frame, it is discarded.
        String message = "Ads " + adError.b + " " + adError.a + " " + adError.d_5;
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void x() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
