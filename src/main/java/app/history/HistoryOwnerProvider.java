package app.history;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the wrapped fragment as both arguments of owners.a and returns the result.
 */
public final class HistoryOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public HistoryOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        p.b.b.a.a.a_2 owners = p.b.b.a.a.c;
        Fragment fragment2 = this.fragment;
        return owners.a(fragment2, fragment2);
    }
}
