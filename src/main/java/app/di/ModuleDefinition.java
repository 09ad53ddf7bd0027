/*
 * Koin declaration block that registers two factory definitions in the module's root scope:
 * ChartRepository, built by DatabaseDefinition, and ChartViewModel, built by
 * ChartViewModelDefinition and marked as a view model. Being factories, each lookup runs its
 * definition again, so no instance is kept. At lookup time the repository definition needs
 * AppDatabase from the scope, and the view model definition needs the ChartRepository registered
 * here.
 */
package app.di;

import com.dorvetor.drinkwater.ui.report.chart.ChartViewModel;

import app.report.chart.ChartRepository;

import org.koin.core.module.ModuleKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.module.Module;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.qualifier.Qualifier;

public final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        // The module comes in as the receiver of the declaration block. The non-null check below
        // throws before any definition is added if it is null.
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        DatabaseDefinition repositoryDefinition = DatabaseDefinition.INSTANCE;
        // Each definition gets its own Options from makeOptions, while the empty secondaryTypes list
        // and the Factory kind are shared by both.
        Options repositoryOptions = module.makeOptions(false, false);
        // The root scope's qualifier places both definitions in the root scope, not in a named
        // scope.
        Qualifier repositoryQualifier = module.getRootScope();
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(ChartRepository.class);
        Kind kind = Kind.Factory;
        // Arguments are scope qualifier, primary type, a null name qualifier (so the type alone
        // identifies it), definition function, kind, secondary types, options and properties.
        BeanDefinition repositoryBean = new BeanDefinition<>(repositoryQualifier, repositoryClass, null, repositoryDefinition, kind, secondaryTypes, repositoryOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), repositoryBean);
        ChartViewModelDefinition viewModelDefinition = ChartViewModelDefinition.INSTANCE;
        Options viewModelOptions = module.makeOptions(false, false);
        Qualifier viewModelQualifier = module.getRootScope();
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChartViewModel.class);
        // Built the same way as the repository bean, with its own Options and a fresh Properties.
        BeanDefinition viewModelBean = new BeanDefinition<>(viewModelQualifier, viewModelClass, null, viewModelDefinition, kind, secondaryTypes,
                viewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), viewModelBean);
        // Marking is done after addDefinition, on the same viewModelBean object that was added.
        ModuleExtKt.setIsViewModel(viewModelBean);
        // Returns Unit, as the Function1 declaration block must.
        return Unit.INSTANCE;
    }
}
