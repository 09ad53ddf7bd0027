/*
 * Holds the arguments for a Koin view-model lookup so that the lookup can be deferred;
 * HistoryFragment wraps it in a NONE-mode lazy, so invoke runs on the first getViewModel call and
 * not at construction.
 */
package app.history;

import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.ui.history.HistoryViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The lazy initializer behind HistoryFragment.viewModel. Each invoke asks Koin's getViewModel for
 * a HistoryViewModel using the stored arguments.
 */
public final class HistoryViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Qualifier qualifier;
    public final Function0 stateProducer;
    /**
     * Supplies the ViewModelOwner whose store keeps the view model; for HistoryFragment the owner
     * is the fragment itself.
     */
    public final Function0 ownerProducer;
    /**
     * Null in HistoryFragment, so the definition receives no parameters.
     */
    public final Function0 parameters;

    /**
     * HistoryFragment passes null for stateProducer and HistoryOwnerProvider as ownerProducer.
     */
    public HistoryViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 stateProducer, Function0 ownerProducer, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.stateProducer = stateProducer;
        this.ownerProducer = ownerProducer;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        // The Kotlin class reference decides which definition Koin resolves.
        return FragmentExtKt.getViewModel(this.fragment, this.qualifier, this.stateProducer, this.ownerProducer, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), this.parameters);
    }
}
