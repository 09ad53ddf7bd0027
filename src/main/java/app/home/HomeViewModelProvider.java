/*
 * A no-argument Kotlin function that resolves HomeViewModel through Koin's fragment getViewModel.
 * It passes the stored qualifier, parameter supplier, owner supplier and state supplier along with
 * HomeViewModel's Kotlin class. HomeFragment wraps it in a lazy, so it runs on first access, with
 * null qualifier, parameters and state and a FragmentOwnerProvider as owner supplier.
 */
package app.home;

import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.ui.home.HomeViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class HomeViewModelProvider extends Lambda implements Function0 {

	public final Fragment fragment;
	public final Qualifier qualifier;
	public final Function0 parameters;
	public final Function0 storeProvider;
	public final Function0 stateProvider;


	public HomeViewModelProvider(Fragment aFragment, Qualifier aQualifier, Function0 aParameters, Function0 aStoreProvider, Function0 aStateProvider) {
		super(0);
		this.fragment = aFragment;
		this.qualifier = aQualifier;
		this.parameters = aParameters;
		this.storeProvider = aStoreProvider;
		this.stateProvider = aStateProvider;
	}

	@Override
	public Object invoke() {
		return FragmentExtKt.getViewModel(this.fragment, this.qualifier, this.parameters, this.storeProvider, Reflection.getOrCreateKotlinClass(HomeViewModel.class), this.stateProvider);
	}

}
