package app.profile;

import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.ui.profile.ProfileViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves ProfileViewModel for the fragment through Koin's getViewModel. Each invoke
 * resolves again, which is why ProfileFragment wraps it in a lazy. In that use only ownerProducer
 * is non-null.
 */
public final class ViewModelLazyFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 stateProducer;
    public final Function0 ownerProducer;
    public final Function0 parametersProducer;

    @Override
    public Object invoke() {
        return FragmentExtKt.getViewModel(this.fragment, this.qualifier, this.stateProducer, this.ownerProducer, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), this.parametersProducer);
    }

    public ViewModelLazyFactory(Fragment fragment, Qualifier qualifier, Function0 stateProducer, Function0 ownerProducer, Function0 parametersProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.stateProducer = stateProducer;
        this.ownerProducer = ownerProducer;
        this.parametersProducer = parametersProducer;
    }
}
