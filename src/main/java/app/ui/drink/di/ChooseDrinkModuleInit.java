/*
 * Declares the module body, which registers two factory definitions in the root scope.
 * ChooseDrinkRepository is built by DatabaseFactory, and ChooseDrinkViewModel is built by
 * ChooseDrinkViewModelFactory, which is also flagged as a view model. Because both use
 * Kind.Factory, every lookup builds a new instance. The view model factory resolves the repository
 * from the scope each time, so each view model gets its own fresh repository.
 */
package app.ui.drink.di;

import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel;

import org.koin.core.module.ModuleKt;
import app.ui.choosedrink.ChooseDrinkRepository;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;

public final class ChooseDrinkModuleInit extends Lambda implements Function1 {
    /**
     * This single shared instance is passed to module() when the module is built.
     */
    public static final ChooseDrinkModuleInit INSTANCE = new ChooseDrinkModuleInit();

    public ChooseDrinkModuleInit() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        DatabaseFactory repositoryFactory = DatabaseFactory.INSTANCE;
        // Each definition gets its own options, created with both flags false.
        Options repositoryOptions = module.makeOptions(false, false);
        Qualifier repositoryScope = module.getRootScope();
        // An empty list of secondary types binds each definition only to its own class.
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(ChooseDrinkRepository.class);
        // Factory kind is shared by both definitions, so neither is a singleton.
        Kind factoryKind = Kind.Factory;
        BeanDefinition repositoryDefinition = new BeanDefinition<>(repositoryScope, repositoryClass, null, repositoryFactory, factoryKind,
                emptyList, repositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), repositoryDefinition);
        ChooseDrinkViewModelFactory viewModelFactory = ChooseDrinkViewModelFactory.INSTANCE;
        Options viewModelOptions = module.makeOptions(false, false);
        Qualifier viewModelScope = module.getRootScope();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChooseDrinkViewModel.class);
        BeanDefinition viewModelDefinition = new BeanDefinition<>(viewModelScope, viewModelClass, null, viewModelFactory, factoryKind,
                emptyList, viewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), viewModelDefinition);
        // The view model flag is applied to the definition object after it has been added to the
        // module.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        return Unit.INSTANCE;
    }
}
