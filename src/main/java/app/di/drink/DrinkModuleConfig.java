/*
 * Registers the drink feature's dependencies when Koin runs this lambda on a module. It adds two
 * factory definitions to the module's root scope. The first is MitaRelRepository, built by
 * RepositoryDefinition. The second is MitaRelViewModel, built by MitaRelViewModelDefinition and
 * then flagged as a view model. Because both use Kind.Factory, each resolution builds a new object
 * instead of returning a shared one.
 */
package app.di.drink;

import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel;

import org.koin.core.module.ModuleKt;
import app.mitarel.MitaRelRepository;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.Properties;

public final class DrinkModuleConfig extends Lambda implements Function1 {
    public static final DrinkModuleConfig INSTANCE = new DrinkModuleConfig();

    public DrinkModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        // The single argument is the module being configured; a null module fails the check on the
        // next line before anything is registered.
        Module module = (Module) argument;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
        Options repositoryOptions = module.makeOptions(false, false);
        Qualifier repositoryQualifier = module.getRootScope();
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(MitaRelRepository.class);
        // One Factory kind and one empty list serve both definitions; the empty list means neither
        // definition is bound to extra types.
        Kind factoryKind = Kind.Factory;
        BeanDefinition repositoryBean = new BeanDefinition<>(repositoryQualifier, repositoryClass, null, repositoryDefinition,
                factoryKind, emptyList, repositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), repositoryBean);
        MitaRelViewModelDefinition mitaRelViewModelDefinition = MitaRelViewModelDefinition.INSTANCE;
        Options viewModelOptions = module.makeOptions(false, false);
        Qualifier viewModelQualifier = module.getRootScope();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MitaRelViewModel.class);
        BeanDefinition viewModelBean = new BeanDefinition<>(viewModelQualifier, viewModelClass, null,
                mitaRelViewModelDefinition, factoryKind, emptyList, viewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), viewModelBean);
        // Sets the view model flag on the same object that was just added, so the order of this
        // call and addDefinition does not matter.
        ModuleExtKt.setIsViewModel(viewModelBean);
        // Returns Unit because the lambda is run only for its effect on the module.
        return Unit.INSTANCE;
    }
}
