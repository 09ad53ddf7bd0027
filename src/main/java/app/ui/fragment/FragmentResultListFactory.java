/*
 * Zero-argument function for LazyKt.lazy that returns a new empty ArrayList, which becomes
 * BaseFragment's lazily built callback list.
 */
package app.ui.fragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

public final class FragmentResultListFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final FragmentResultListFactory INSTANCE = new FragmentResultListFactory();

    public FragmentResultListFactory() {
        super(0);
    }

    @Override public final Object invoke() {
        return new ArrayList();
    }
}
