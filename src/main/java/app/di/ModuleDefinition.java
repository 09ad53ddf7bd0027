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

    /**
     * Registers two Factory definitions on the receiver module: ChartRepository first, then
     * ChartViewModel, which alone is marked as a view model.
     */
    @Override
    public Object invoke(Object $receiver) {
        Module module = (Module) $receiver;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        DatabaseDefinition instance = DatabaseDefinition.INSTANCE;
        // Each definition gets its own options from module.a, while the empty secondaryTypes list
        // and the Factory kind are shared by both.
        Options options = module.makeOptions(false, false);
        Qualifier qualifier = module.getRootScope();
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        KClass clazz = Reflection.getOrCreateKotlinClass(ChartRepository.class);
        Kind kind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, clazz, null, instance, kind, secondaryTypes, options, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition);
        ChartViewModelDefinition instance2 = ChartViewModelDefinition.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        Qualifier qualifier2 = module.getRootScope();
        KClass clazz2 = Reflection.getOrCreateKotlinClass(ChartViewModel.class);
        BeanDefinition beanDefinition2 = new BeanDefinition<>(qualifier2, clazz2, null, instance2, kind, secondaryTypes,
                options2, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), beanDefinition2);
        // Marking is done after addDefinition, on the same beanDefinition2 object that was added.
        ModuleExtKt.setIsViewModel(beanDefinition2);
        return Unit.INSTANCE;
    }
}
