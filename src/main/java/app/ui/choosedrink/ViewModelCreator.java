/*
 * Creates the ChooseDrinkViewModel through Koin's FragmentExtKt.getViewModel, passing the host
 * fragment, the qualifier, the two producer functions and the parameters exactly as given to the
 * constructor. ChooseDrinkFragment wraps it in a lazy, so invoke runs only when the view model is
 * first requested. Any of the qualifier, producers or parameters may be null, and they are
 * forwarded unchanged.
 */
package app.ui.choosedrink;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelCreator extends Lambda implements Function0 {

    public final Qualifier qualifier;
    public final Function0 ownerProducer;
    public final Function0 extrasProducer;
    public final Function0 parameters;
    public final Fragment host;

    @Override
    public Object invoke() {
        return FragmentExtKt.getViewModel(this.host, this.qualifier, this.ownerProducer, this.extrasProducer,
                                                    Reflection.getOrCreateKotlinClass(ChooseDrinkViewModel.class), this.parameters);
    }

    public ViewModelCreator(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.host = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

}
