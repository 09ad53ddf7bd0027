package app.di;

import com.dorvetor.drinkwater.ui.report.chart.ChartViewModel;

import app.report.chart.ChartRepository;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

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
        p.b.c.h.a module = (p.b.c.h.a) $receiver;
        Intrinsics.f(module, "$receiver");
        DatabaseDefinition instance = DatabaseDefinition.INSTANCE;
        // Each definition gets its own options from module.a, while the empty secondaryTypes list
        // and the Factory kind are shared by both.
        p.b.c.e.d_2 options = module.a(false, false);
        p.b.c.j.a qualifier = module.a;
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        KClass clazz = Reflection.a(ChartRepository.class);
        p.b.c.e.c kind = p.b.c.e.c.Factory;
        p.b.c.e.a beanDefinition = new p.b.c.e.a<>(qualifier, clazz, null, instance, kind, secondaryTypes, options,
                null, 128, null);
        AppExtensionsKt.addDefinition(module.c, beanDefinition);
        ChartViewModelDefinition instance2 = ChartViewModelDefinition.INSTANCE;
        p.b.c.e.d_2 options2 = module.a(false, false);
        p.b.c.j.a qualifier2 = module.a;
        KClass clazz2 = Reflection.a(ChartViewModel.class);
        p.b.c.e.a beanDefinition2 = new p.b.c.e.a<>(qualifier2, clazz2, null, instance2, kind, secondaryTypes,
                options2, null, 128, null);
        AppExtensionsKt.addDefinition(module.c, beanDefinition2);
        // Marking is done after addDefinition, on the same beanDefinition2 object that was added.
        AppExtensionsKt.markViewModel(beanDefinition2);
        return Unit.INSTANCE;
    }
}
