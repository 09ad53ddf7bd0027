/*
 * Builds the Koin module for the history screen during class initialisation. Its init lambda adds
 * two root-scope definitions with no qualifier: a HistoryDatabaseHolder built from AppDatabase,
 * and a HistoryViewModel that receives that holder. The holder is a single and the view model a
 * factory, so every history view model created from this module shares one holder.
 */
package history.di;

import org.koin.core.module.ModuleKt;
import app.history.HistoryDatabaseHolder;

import com.dorvetor.drinkwater.ui.history.HistoryViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.Properties;

public final class HistoryModule {
    public static final Module historyModule = org.koin.dsl.ModuleKt.module(false, false, HistoryModuleInit.INSTANCE);

    // Registers the history repository as a single and the view model as a factory.
    public static final class HistoryModuleInit extends Lambda implements Function1 {
        public static final HistoryModuleInit INSTANCE = new HistoryModuleInit();

        public HistoryModuleInit() {
            super(1);
        }

        @Override
        public Object invoke(Object receiverObject) {
            Module module = (Module) receiverObject;
            // Koin passes the module being declared as the receiver; a null receiver fails here,
            // before any definition is added.
            Intrinsics.checkNotNullParameter(module, "$receiver");
            HistoryRepositoryDefinition repositoryDefinition = HistoryRepositoryDefinition.INSTANCE;
            Options options = module.makeOptions(false, false);
            Qualifier rootScope = module.getRootScope();
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // Single kind: the holder is created on first request and then reused.
            BeanDefinition repositoryBean = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(HistoryDatabaseHolder.class), null, repositoryDefinition, Kind.Single, secondaryTypes, options, new Properties());
            ModuleKt.addDefinition(module.getDefinitions(), repositoryBean);
            HistoryViewModelDefinition viewModelDefinition = HistoryViewModelDefinition.INSTANCE;
            options = module.makeOptions(false, false);
            rootScope = module.getRootScope();
            // The same empty secondaryTypes list serves both beans, so neither is bound to any
            // extra type.
            BeanDefinition viewModelBean = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, viewModelDefinition, Kind.Factory, secondaryTypes, options, new Properties());
            ModuleKt.addDefinition(module.getDefinitions(), viewModelBean);
            // Only the view model bean gets the view-model flag; the holder stays a plain single.
            ModuleExtKt.setIsViewModel(viewModelBean);
            return Unit.INSTANCE;
        }
    }
}
