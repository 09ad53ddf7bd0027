package app.history;

import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.ui.history.HistoryViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The lazy initializer behind HistoryFragment.viewModel. Each invoke asks getFragmentViewModel for
 * a HistoryViewModel using the stored arguments.
 */
public final class HistoryViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 ownerProducer;
    public final Function0 extrasProducer;
    public final Function0 parameters;

    /**
     * p2 is stored as ownerProducer and p3 as extrasProducer. HistoryFragment passes null for p2
     * and HistoryOwnerProvider as p3.
     */
    public HistoryViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 p2, Function0 p3, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = p2;
        this.extrasProducer = p3;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        return FragmentExtKt.getViewModel(this.fragment, this.qualifier, this.ownerProducer, this.extrasProducer, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), this.parameters);
    }
}
