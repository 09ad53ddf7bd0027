/*
 * Supplies the Koin view-model owner for ViewModelLazyFactory. It passes the same fragment as both
 * arguments of ViewModelOwner.from, which ties ProfileViewModel to that fragment.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelOwner.Companion.from(this.fragment, this.fragment);
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
