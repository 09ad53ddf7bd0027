package app.ui.reminder.manual.di;

import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel;

import app.reminder.manual.ManualRepository;

import l.s.a.p_2;
import l.s.b.k_2;
import l.s.b.q;

/**
 * Definition body for the view model. It resolves a ManualRepository from the scope, so the
 * repository definition must be resolvable there.
 */
public final class ManualViewModelDefinition extends k_2 implements p_2 {
    public static final ManualViewModelDefinition INSTANCE;

    static {
        INSTANCE = new ManualViewModelDefinition();
    }

    @Override
    public Object invoke(Object o, final Object o2) {
        final p.b.c.l.a scope = (p.b.c.l.a) o;
        final ManualRepository repository = (ManualRepository) scope.a(q.a(ManualRepository.class), null, null);
        return new ManualViewModel(repository);
    }

    public ManualViewModelDefinition() {
        super(2);
    }
}
