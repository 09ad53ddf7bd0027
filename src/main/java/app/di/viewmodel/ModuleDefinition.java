/*
 * Fills a Koin module with two definitions: one shared DatabaseHolder built by RepositoryFactory,
 * and a view-model factory for UserInfoViewModel built by UserInfoViewModelFactory. The factory's
 * builder asks the scope for DatabaseHolder, so every UserInfoViewModel is given the same holder,
 * which wraps the AppDatabase the scope supplies.
 */
package app.di.viewmodel;

import org.koin.core.module.ModuleKt;
import app.ui.userinfo.DatabaseHolder;

import com.dorvetor.drinkwater.ui.fragmentuserinfo.UserInfoViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;

public final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        // Koin passes the module being built as the single argument of this lambda.
        Module module = (Module) argument;
        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        Options options = module.makeOptions(false, false);
        Qualifier scopeQualifier = module.getRootScope();
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        // Kind.Single keeps one DatabaseHolder per container after the first request; with no
        // qualifier and no secondary types, lookups must ask for DatabaseHolder itself.
        BeanDefinition single = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(DatabaseHolder.class), null, repositoryFactory,
                Kind.Single, secondaryTypes, options, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), single);
        UserInfoViewModelFactory userInfoViewModelFactory = UserInfoViewModelFactory.INSTANCE;
        Options factoryOptions = module.makeOptions(false, false);
        Qualifier factoryScopeQualifier = module.getRootScope();
        // Kind.Factory builds a new UserInfoViewModel on every request instead of caching one.
        BeanDefinition factory = new BeanDefinition<>(factoryScopeQualifier, Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), null,
                userInfoViewModelFactory, Kind.Factory, secondaryTypes, factoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), factory);
        // Flags the definition as a view model so Koin's Android view-model getters will resolve
        // it.
        ModuleExtKt.setIsViewModel(factory);
        return Unit.INSTANCE;
    }
}
