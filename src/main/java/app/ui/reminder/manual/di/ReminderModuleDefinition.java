/*
 * Fills a Koin module with two factory definitions in its root scope. ManualRepository is built by
 * AppDatabaseDefinition, and ManualViewModel is built by ManualViewModelDefinition and marked as a
 * view model. Both are factories, so every lookup builds a new object, and each view model lookup
 * in turn pulls a new repository.
 */
package app.ui.reminder.manual.di;

import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel;

import app.reminder.manual.ManualRepository;
import org.koin.core.module.ModuleKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.qualifier.Qualifier;

public final class ReminderModuleDefinition extends Lambda implements Function1 {
    public static final ReminderModuleDefinition INSTANCE;

    static {
        INSTANCE = new ReminderModuleDefinition();
    }

    @Override
    public Object invoke(Object moduleObject) {
        final Module module = (Module) moduleObject;
        // Factory definition for the repository
        final AppDatabaseDefinition repositoryDefinition = AppDatabaseDefinition.INSTANCE;
        // Each definition gets its own options object from module.makeOptions(false, false) rather than
        // sharing one.
        final Options repositoryOptions = module.makeOptions(false, false);
        // The module's root scope qualifier and a null name qualifier below mean the bean is
        // looked up by class alone, which is how both definition functions resolve their
        // dependencies.
        final Qualifier repositoryScopeQualifier = module.getRootScope();
        // The empty list is the set of secondary types, so each bean answers only to its own
        // class.
        final EmptyList emptyList = EmptyList.INSTANCE;
        final KClass repositoryClass = Reflection.getOrCreateKotlinClass(ManualRepository.class);
        final Kind factory = Kind.Factory;
        // The eighth argument, the properties, is an empty set, as Koin's own default gives.
        final BeanDefinition repositoryBean = new BeanDefinition<>(repositoryScopeQualifier, repositoryClass, null, repositoryDefinition, factory, emptyList, repositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), repositoryBean);
        // Factory definition for the view model, flagged as a view model
        final ManualViewModelDefinition viewModelDefinition = ManualViewModelDefinition.INSTANCE;
        final Options viewModelOptions = module.makeOptions(false, false);
        final Qualifier viewModelScopeQualifier = module.getRootScope();
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(ManualViewModel.class);
        final BeanDefinition viewModelBean = new BeanDefinition<>(viewModelScopeQualifier, viewModelClass, null, viewModelDefinition, factory, emptyList, viewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), viewModelBean);
        // The flag is set on the same bean object already added, so the registered definition
        // carries it for koin-android's view model lookups.
        ModuleExtKt.setIsViewModel(viewModelBean);
        return Unit.INSTANCE;
    }

    public ReminderModuleDefinition() {
        super(1);
    }
}
