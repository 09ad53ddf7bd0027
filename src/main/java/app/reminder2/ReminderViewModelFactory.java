package app.reminder2;

import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel;

import app.reminder.DatabaseHolder;

import l.s.a.p_2;
import l.s.b.j_2;
import l.s.b.k_2;

public final class ReminderViewModelFactory extends k_2 implements p_2 {
  public static final ReminderViewModelFactory INSTANCE = new ReminderViewModelFactory();

  public ReminderViewModelFactory() {
    super(2);
  }

  /**
   * Resolves the DatabaseHolder from the receiver, so a DatabaseHolder definition must be
   * registered wherever this factory runs.
   */
  @Override public Object invoke(Object $receiver, Object it) {
    p.b.c.l.a $receiver1 = (p.b.c.l.a) $receiver;
    p.b.c.i.a it1 = (p.b.c.i.a) it;
    j_2.f($receiver1, "$receiver");
    j_2.f(it1, "it");
    DatabaseHolder database = (DatabaseHolder) $receiver1.b(DatabaseHolder.class, null, null);
    return new ReminderViewModel(database);
  }
}
