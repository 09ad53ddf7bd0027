/*
 * Declaration body passed to ModuleKt.module. It is invoked once with the Module under
 * construction, appends two BeanDefinitions to that module's definition set, and returns Unit.
 * Both definitions sit in the module's root scope, carry no name qualifier and no secondary types,
 * and point at the factory lambdas in this package. The view model's lambda resolves the
 * repository, so that dependency is needed when a view model is requested, not while the module is
 * declared.
 */
package app.di.module;

import com.dorvetor.drinkwater.ui.profile.ProfileViewModel;

import app.profile.ProfileRepository;
import org.koin.core.module.ModuleKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Options;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

/* Registers the profile repository as a single and the profile view model as a factory. */
public final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition instance = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argument) {
        Module receiver = (Module) argument;
        // The module is the lambda receiver; a null one throws before any definition is added.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        DatabaseRepositoryFactory factory = DatabaseRepositoryFactory.instance;
        // With both flags false, neither definition is built eagerly at start or allowed to
        // override an existing one.
        Options options = receiver.makeOptions(false, false);
        Qualifier scopeQualifier = receiver.getRootScope();
        EmptyList emptyList = EmptyList.INSTANCE;
        // The null third argument means no qualifier, so the bean is found by ProfileRepository's
        // class alone. Kind.Single makes Koin build it once and reuse it.
        BeanDefinition definition = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(ProfileRepository.class),
                null, factory, Kind.Single, emptyList, options, new Properties());
        ModuleKt.addDefinition(receiver.getDefinitions(), definition);
        ProfileViewModelFactory viewModelFactory = ProfileViewModelFactory.instance;
        Options viewModelOptions = receiver.makeOptions(false, false);
        Qualifier viewModelQualifier = receiver.getRootScope();
        // Kind.Factory makes Koin run the lambda again for every request, so each caller gets a
        // new ProfileViewModel.
        BeanDefinition viewModelDefinition = new BeanDefinition<>(viewModelQualifier, Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                null, viewModelFactory, Kind.Factory, emptyList, viewModelOptions, new Properties());
        ModuleKt.addDefinition(receiver.getDefinitions(), viewModelDefinition);
        // Marks the definition as a view model so Koin's androidx view model lookup accepts it. It
        // changes the definition object itself, which is the same one just added.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        return Unit.INSTANCE;
    }
}
