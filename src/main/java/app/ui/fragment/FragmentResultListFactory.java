package app.ui.fragment;

import java.util.ArrayList;

import l.s.b.k_2;

/**
 * Each invoke returns a new empty list, and the singleton holds no state.
 */
public final class FragmentResultListFactory extends k_2 implements l.s.a.a {
    public static final FragmentResultListFactory INSTANCE = new FragmentResultListFactory();

    public FragmentResultListFactory() {
        super(0);
    }

    @Override public final Object invoke() {
        return new ArrayList();
    }
}
