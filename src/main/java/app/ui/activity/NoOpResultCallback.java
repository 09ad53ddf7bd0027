package app.ui.activity;

import l.m_2;
import l.s.a.l_2;
import l.s.b.k_2;

/**
 * Default cancel callback that ignores the request code.
 */
public final class NoOpResultCallback extends k_2 implements l_2 {
    public static final NoOpResultCallback INSTANCE = new NoOpResultCallback();

    public NoOpResultCallback() {
        super(1);
    }

    @Override public Object invoke(Object obj) {
        // Throws if the argument is null or not a Number.
        invoke(((Number) obj).intValue());
        return m_2.a;
    }

    public final void invoke(int i) {
    }
}
