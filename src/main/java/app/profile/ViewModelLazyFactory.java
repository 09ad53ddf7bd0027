package app.profile;

import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.ui.profile.ProfileViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves ProfileViewModel for the fragment through getExtendedViewModelStore. Each invoke
 * resolves again, which is why ProfileFragment wraps it in a lazy. In that use only ownerProducer
 * is non-null.
 */
public final class ViewModelLazyFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 ownerProducer;
    public final Function0 parametersProducer;
    public final Function0 scopeProducer;

    @Override
    public Object invoke() {
        Fragment owner = this.fragment;
        Qualifier qualifierValue = this.qualifier;
        Function0 storeProducer = this.ownerProducer;
        Function0 factoryProducer = this.parametersProducer;
        Function0 extrasProducer = this.scopeProducer;
        return FragmentExtKt.getViewModel(owner, qualifierValue, storeProducer, factoryProducer, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), extrasProducer);
    }

    public ViewModelLazyFactory(Fragment fragment, Qualifier qualifier, Function0 ownerProducer, Function0 parametersProducer, Function0 scopeProducer) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.parametersProducer = parametersProducer;
        this.scopeProducer = scopeProducer;
    }
}
