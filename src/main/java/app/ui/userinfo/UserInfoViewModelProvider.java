/*
 * Deferred lookup of UserInfoViewModel through Koin's fragment getViewModel, used as the
 * initializer of UserInfoFragment's lazy view model. It stores the fragment and the optional
 * qualifier, parameter, store and scope providers, and passes them unchanged when invoked.
 */
package app.ui.userinfo;

import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.ui.fragmentuserinfo.UserInfoViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class UserInfoViewModelProvider extends Lambda implements Function0 {
    public final Fragment ownerFragment;
    public final Qualifier qualifier;
    public final Function0 parametersProvider;
    public final Function0 storeProvider;
    public final Function0 scopeProvider;

    @Override
    public Object invoke() {
        // Each invoke calls getViewModel again; UserInfoFragment wraps this provider in a lazy, so
        // it is invoked at most once per fragment.
        return FragmentExtKt.getViewModel(this.ownerFragment, this.qualifier, this.parametersProvider, this.storeProvider,
                Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), this.scopeProvider);
    }

    /**
     * From UserInfoFragment this is called as (fragment, null, null, ownerProvider, null). That
     * leaves the qualifier, parameters provider and scope provider null, with ownerProvider as the
     * store provider.
     */
    public UserInfoViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 parametersProvider,
            Function0 storeProvider, Function0 scopeProvider) {
        super(0);
        this.ownerFragment = fragment;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
        this.storeProvider = storeProvider;
        this.scopeProvider = scopeProvider;
    }
}
