/*
 * Supplies, each time it is invoked, a Koin ViewModelOwner built from the held fragment, which is
 * passed as both arguments of ViewModelOwner.from.
 */
package app.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class FragmentOwnerProvider extends Lambda implements Function0 {

	public final Fragment fragment;

	public FragmentOwnerProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return ViewModelOwner.Companion.from(this.fragment, this.fragment);
	}
}
