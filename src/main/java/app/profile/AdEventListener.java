package app.profile;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.gms.ads.AdListener;

import d.e.b.b.a.n_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback only reads the caller's stack frame or builds a message. Nothing is logged or
 * shown, so ad events never change the screen.
 */
public final class AdEventListener extends AdListener {
    @Override
    public void C() {
        StackTraceElement element = GeneratedOutlineSupport.A()[1];
    }

    @Override
    public void F() {
        StackTraceElement element = GeneratedOutlineSupport.A()[1];
    }

    @Override
    public void k() {
        StackTraceElement element = GeneratedOutlineSupport.A()[1];
    }

    @Override
    public void q() {
        StackTraceElement element = GeneratedOutlineSupport.A()[1];
    }

    @Override
    public void t(n_2 adError) {
        Intrinsics.f(adError, "adError");
        // The message is built from the error's fields joined by spaces and is never used after
        // this.
        String message = "Ads " + adError.b + ' ' + adError.a + ' ' + adError.d_5;
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void x() {
        StackTraceElement element = GeneratedOutlineSupport.A()[1];
    }
}
