package app.history;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Passes the wrapped fragment as both arguments of ViewModelOwner.from and returns the result.
 */
public final class HistoryOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public HistoryOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelOwner.Companion.from(this.fragment, this.fragment);
    }
}
