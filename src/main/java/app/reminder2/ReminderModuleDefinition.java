package app.reminder2;

import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel;

import app.reminder.DatabaseHolder;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import l.m_2;
import l.o.t;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;
import l.s.b.q;

import p.b.c.e.d_2;

/**
 * Registers DatabaseHolder and ReminderViewModel as factory definitions, so each request builds a
 * new instance.
 */
public final class ReminderModuleDefinition extends k_2 implements l_2 {
  public static final ReminderModuleDefinition INSTANCE = new ReminderModuleDefinition();

  public ReminderModuleDefinition() {
    super(1);
  }

  @Override public Object invoke(Object it) {
    p.b.c.h.a $receiver = (p.b.c.h.a) it;
    j_2.f($receiver, "$receiver");
    RepositoryFactory value = RepositoryFactory.INSTANCE;
    d_2 options = $receiver.a(false, false);
    p.b.c.e.a definition = new p.b.c.e.a<>($receiver.a, q.a(DatabaseHolder.class), null,
                value, p.b.c.e.c.Factory, t.e_3, options,  null, 128,  null);
    AppExtensionsKt.addDefinition($receiver.c, definition);
    // ReminderViewModelFactory depends on the DatabaseHolder definition registered above.
    ReminderViewModelFactory value2 = ReminderViewModelFactory.INSTANCE;
    d_2 options2 =  $receiver.a(false, false);
    p.b.c.e.a definition2 = new p.b.c.e.a<>($receiver.a, q.a(ReminderViewModel.class), null,
                value2, p.b.c.e.c.Factory, t.e_3, options2,  null, 128,  null);
    AppExtensionsKt.addDefinition($receiver.c, definition2);
    // Only the view-model definition is marked this way; the DatabaseHolder definition stays a
    // plain factory.
    AppExtensionsKt.setIsViewModel(definition2);
    return m_2.a;
  }
}
