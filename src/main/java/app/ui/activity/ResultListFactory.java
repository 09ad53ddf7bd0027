/*
 * Zero-argument function handed to LazyKt.lazy that creates a fresh empty ArrayList each time it
 * is invoked.
 */
package app.ui.activity;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

public final class ResultListFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ResultListFactory INSTANCE = new ResultListFactory();

    public ResultListFactory() {
        super(0);
    }

    @Override public final Object invoke() {
        return new ArrayList();
    }
}
