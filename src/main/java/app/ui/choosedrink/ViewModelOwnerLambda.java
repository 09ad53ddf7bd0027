/*
 * Supplies a Koin ViewModelOwner built from the fragment, passed as both arguments to
 * ViewModelOwner.from, so the view model is tied to that fragment's own store.
 */
package app.ui.choosedrink;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelOwnerLambda extends Lambda implements Function0 {

    public final Fragment host;

    @Override
    public Object invoke() {
        return ViewModelOwner.Companion.from(this.host, this.host);
    }

    public ViewModelOwnerLambda(Fragment host) {
        super(0);
        this.host = host;
    }

}
