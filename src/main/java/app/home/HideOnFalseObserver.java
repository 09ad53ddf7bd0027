/*
 * Observer that opens the cup chooser whenever the observed flag is false; a true value does
 * nothing.
 */
package app.home;

import androidx.lifecycle.Observer;

public final class HideOnFalseObserver<T> implements Observer<Boolean> {
    public final HomeFragment fragment;

    public HideOnFalseObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean hasRecentDrink) {
        if (!hasRecentDrink.booleanValue()) {
            HomeFragment.openCupChooser(this.fragment);
        }
    }
}
