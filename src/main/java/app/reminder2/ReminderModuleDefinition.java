/*
 * Registers two factory bindings in a Koin module: a DatabaseHolder built by RepositoryFactory and
 * a ReminderViewModel built by ReminderViewModelFactory, the second flagged as a view model. Koin
 * calls invoke with the module as receiver. Both are Kind.Factory, so each lookup gets a new
 * instance, and the view model's factory resolves its DatabaseHolder through the first binding.
 */
package app.reminder2;

import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel;

import app.reminder.DatabaseHolder;
import org.koin.core.module.ModuleKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Options;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

public final class ReminderModuleDefinition extends Lambda implements Function1 {
  public static final ReminderModuleDefinition INSTANCE = new ReminderModuleDefinition();

  public ReminderModuleDefinition() {
    super(1);
  }

  @Override public Object invoke(Object moduleObject) {
    Module module = (Module) moduleObject;
    Intrinsics.checkNotNullParameter(module, "$receiver");
    RepositoryFactory holderFactory = RepositoryFactory.INSTANCE;
    Options options = module.makeOptions(false, false);
    // Bound in the root scope with a null qualifier and no secondary types, so a lookup by the
    // DatabaseHolder class alone finds it.
    BeanDefinition definition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(DatabaseHolder.class), null,
                holderFactory, Kind.Factory, EmptyList.INSTANCE, options, new Properties());
    ModuleKt.addDefinition(module.getDefinitions(), definition);
    ReminderViewModelFactory viewModelFactory = ReminderViewModelFactory.INSTANCE;
    Options viewModelOptions =  module.makeOptions(false, false);
    BeanDefinition viewModelBean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ReminderViewModel.class), null,
                viewModelFactory, Kind.Factory, EmptyList.INSTANCE, viewModelOptions, new Properties());
    ModuleKt.addDefinition(module.getDefinitions(), viewModelBean);
    // The view-model flag is set on the same definition object already added to the module's list,
    // so Koin's androidx view-model lookups can find this binding.
    ModuleExtKt.setIsViewModel(viewModelBean);
    return Unit.INSTANCE;
  }
}
