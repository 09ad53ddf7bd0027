package app.ui.choosedrink;

import androidx.fragment.app.Fragment;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel;

import l.s.b.k_2;
import l.s.b.q;

/**
 * Resolves ChooseDrinkViewModel for the fragment through getFragmentViewModel.
 */
public final class ViewModelCreator extends k_2 implements l.s.a.a {

    /**
     * Any of these may be null; ChooseDrinkFragment sets only ownerProducer.
     */
    public final p.b.c.j.a qualifier;
    public final l.s.a.a ownerProducer;
    public final l.s.a.a extrasProducer;
    public final l.s.a.a parameters;
    public final Fragment $this_fragmentViewModel;

    @Override
    public Object invoke() {
        Fragment fragment = this.$this_fragmentViewModel;
        p.b.c.j.a qualifier = this.qualifier;
        l.s.a.a ownerProducer = this.ownerProducer;
        l.s.a.a extrasProducer = this.extrasProducer;
        l.s.a.a parameters = this.parameters;
        // All producers are passed through unchanged; only the view model class is fixed here.
        return AppExtensionsKt.getFragmentViewModel(fragment, qualifier, ownerProducer, extrasProducer,
                                                    q.a(ChooseDrinkViewModel.class), parameters);
    }

    public ViewModelCreator(Fragment fragment, p.b.c.j.a qualifier, l.s.a.a ownerProducer, l.s.a.a extrasProducer, l.s.a.a parameters) {
        super(0);
        this.$this_fragmentViewModel = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

}
