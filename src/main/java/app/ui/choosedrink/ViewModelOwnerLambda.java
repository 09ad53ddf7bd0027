package app.ui.choosedrink;

import androidx.fragment.app.Fragment;

import l.s.b.k_2;

/**
 * Supplies the owner for ViewModelCreator; the captured fragment is passed as both arguments.
 */
public final class ViewModelOwnerLambda extends k_2 implements l.s.a.a {

    public final Fragment $this_fragmentViewModel;

    @Override
    public Object invoke() {
        p.b.b.a.a.a_2 companion = p.b.b.a.a.c;
        Fragment it = this.$this_fragmentViewModel;
        return companion.a(it, it);
    }

    public ViewModelOwnerLambda(Fragment $receiver) {
        super(0);
        this.$this_fragmentViewModel = $receiver;
    }

}
