package app.ui.choosedrink;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Supplies the owner for ViewModelCreator; the captured fragment is passed as both arguments.
 */
public final class ViewModelOwnerLambda extends Lambda implements Function0 {

    public final Fragment $this_fragmentViewModel;

    @Override
    public Object invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        Fragment it = this.$this_fragmentViewModel;
        return companion.from(it, it);
    }

    public ViewModelOwnerLambda(Fragment $receiver) {
        super(0);
        this.$this_fragmentViewModel = $receiver;
    }

}
