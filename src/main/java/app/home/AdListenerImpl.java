package app.home;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.drinkwater.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad callbacks for the home fragment; of these methods only t and C touch the ivWave view.
 */
public final class AdListenerImpl extends d.e.b.b.a.c {
    public final HomeFragment fragment;

    public AdListenerImpl(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
    }

    @Override
    public void t(d.e.b.b.a.n_2 adError) {
        Intrinsics.f(adError, "adError");
        // the message and caller are built but never logged
        String msg = "Ads " + adError.b + " " + adError.a + " " + adError.d_5;
        // Index 1 of a fresh stack trace is the frame that called t.
        StackTraceElement currentLoggerInfo = new Throwable().getStackTrace()[1];
        AppCompatImageView ivWave = (AppCompatImageView) this.fragment._$_findCachedViewById(R.id.ivWave);
        // On the error path ivWave is passed with 0, the value of View.VISIBLE.
        d.c.a.a.a.y(ivWave, "ivWave", ivWave, "$this$visible", 0);
    }

    @Override
    public void x() {
        StackTraceElement currentLoggerInfo = d.c.a.a.a.A()[1];
    }

    @Override
    public void F() {
        StackTraceElement currentLoggerInfo = d.c.a.a.a.A()[1];
    }

    @Override
    public void q() {
        StackTraceElement currentLoggerInfo = d.c.a.a.a.A()[1];
    }

    @Override
    public void k() {
        StackTraceElement currentLoggerInfo = d.c.a.a.a.A()[1];
    }

    @Override
    public void C() {
        StackTraceElement currentLoggerInfo = d.c.a.a.a.A()[1];
        AppCompatImageView ivWave = (AppCompatImageView) this.fragment._$_findCachedViewById(R.id.ivWave);
        // C passes 8, the value of View.GONE, the reverse of the error path in t.
        d.c.a.a.a.y(ivWave, "ivWave", ivWave, "$this$gone", 8);
    }
}
