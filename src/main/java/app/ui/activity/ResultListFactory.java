package app.ui.activity;

import java.util.ArrayList;

import l.s.b.k_2;

public final class ResultListFactory extends k_2 implements l.s.a.a {
    public static final ResultListFactory INSTANCE = new ResultListFactory();

    public ResultListFactory() {
        super(0);
    }

    /**
     * Returns a new empty list on every call. Nothing is cached here.
     */
    @Override public final Object invoke() {
        return new ArrayList();
    }
}
