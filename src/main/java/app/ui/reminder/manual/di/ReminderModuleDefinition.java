package app.ui.reminder.manual.di;

import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel;

import app.reminder.manual.ManualRepository;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import l.m_2;
import l.o.t;
import l.s.a.l_2;
import l.s.b.k_2;
import l.s.b.q;

import p.b.c.e.d_2;

/**
 * Adds two factory definitions to the module: the repository first, then the view model, which
 * resolves that repository.
 */
public final class ReminderModuleDefinition extends k_2 implements l_2 {
    public static final ReminderModuleDefinition INSTANCE;

    static {
        INSTANCE = new ReminderModuleDefinition();
    }

    @Override
    public Object invoke(Object o) {
        final p.b.c.h.a module = (p.b.c.h.a) o;
        // Factory definition for the repository
        final AppDatabaseDefinition repositoryDefinition = AppDatabaseDefinition.INSTANCE;
        // Each definition gets its own options object from module.a(false, false) rather than
        // sharing one.
        final d_2 repositoryOptions = module.a(false, false);
        final p.b.c.j.a repositoryScope = module.a;
        final t emptyList = t.e_3;
        final l.w.b repositoryClass = q.a(ManualRepository.class);
        final p.b.c.e.c factory = p.b.c.e.c.Factory;
        // Mask 128 = 1 << 7, so the eighth argument, the null after the options, takes its
        // declared default.
        final p.b.c.e.a repositoryBean = new p.b.c.e.a<>(repositoryScope, repositoryClass, null, repositoryDefinition, factory, emptyList, repositoryOptions, null, 128, null);
        AppExtensionsKt.addDefinition(module.c, repositoryBean);
        // Factory definition for the view model, flagged as a view model
        final ManualViewModelDefinition viewModelDefinition = ManualViewModelDefinition.INSTANCE;
        final d_2 viewModelOptions = module.a(false, false);
        final p.b.c.j.a viewModelScope = module.a;
        final l.w.b viewModelClass = q.a(ManualViewModel.class);
        final p.b.c.e.a viewModelBean = new p.b.c.e.a<>(viewModelScope, viewModelClass, null, viewModelDefinition, factory, emptyList, viewModelOptions, null, 128, null);
        AppExtensionsKt.addDefinition(module.c, viewModelBean);
        // The view model flag is set on the same bean object that was just passed to
        // addDefinition.
        AppExtensionsKt.setIsViewModel(viewModelBean);
        return m_2.a;
    }

    public ReminderModuleDefinition() {
        super(1);
    }
}
