package app.di.viewmodel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.userinfo.DatabaseHolder;

import com.dorvetor.drinkwater.ui.fragmentuserinfo.UserInfoViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p.b.c.e.d_2;

/**
 * Adds two definitions to the module it receives: DatabaseHolder with kind Single, then
 * UserInfoViewModel with kind Factory.
 */
public final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        p.b.c.h.a module = (p.b.c.h.a) o;
        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        d_2 options = module.a(false, false);
        p.b.c.j.a scopeQualifier = module.a;
        EmptyList kind = EmptyList.INSTANCE;
        // Both definitions share the empty list and the module's qualifier. Each one gets its own
        // options.
        p.b.c.e.a single = new p.b.c.e.a<>(scopeQualifier, Reflection.a(DatabaseHolder.class), null, repositoryFactory,
                p.b.c.e.c.Single, kind, options, null, 128, null);
        // UserInfoViewModelFactory resolves DatabaseHolder, which this definition supplies.
        AppExtensionsKt.addDefinition(module.c, single);
        UserInfoViewModelFactory userInfoViewModelFactory = UserInfoViewModelFactory.INSTANCE;
        d_2 factoryOptions = module.a(false, false);
        p.b.c.j.a factoryScopeQualifier = module.a;
        p.b.c.e.a factory = new p.b.c.e.a<>(factoryScopeQualifier, Reflection.a(UserInfoViewModel.class), null,
                userInfoViewModelFactory, p.b.c.e.c.Factory, kind, factoryOptions, null, 128, null);
        AppExtensionsKt.addDefinition(module.c, factory);
        // Only the UserInfoViewModel definition is flagged as a view model.
        AppExtensionsKt.setIsViewModel(factory);
        return Unit.INSTANCE;
    }
}
