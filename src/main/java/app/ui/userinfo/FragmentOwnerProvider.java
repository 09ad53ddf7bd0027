/*
 * Supplies the Koin ViewModelOwner for a fragment when invoked. UserInfoFragment uses it so that
 * its view model is stored with the fragment.
 */
package app.ui.userinfo;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment ownerFragment;

    @Override
    public Object invoke() {
        // The same fragment is passed as both arguments of ViewModelOwner.from.
        return ViewModelOwner.Companion.from(this.ownerFragment, this.ownerFragment);
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.ownerFragment = fragment;
    }
}
