package app.reminder2;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.reminder.DatabaseHolder;

import l.s.a.p_2;
import l.s.b.j_2;
import l.s.b.k_2;

public final class RepositoryFactory extends k_2 implements p_2 {
  public static final RepositoryFactory INSTANCE = new RepositoryFactory();

  public RepositoryFactory() {
    super(2);
  }

  @Override public Object invoke(Object $receiver, Object it) {
    // Resolves the AppDatabase from the receiver and wraps it in a new DatabaseHolder; both
    // arguments are null-checked before use.
    p.b.c.l.a $receiver1 = (p.b.c.l.a) $receiver;
    p.b.c.i.a it1 = (p.b.c.i.a) it;
    j_2.f($receiver1, "$receiver");
    j_2.f(it1, "it");
    AppDatabase database = (AppDatabase) $receiver1.b(AppDatabase.class, null, null);
    return new DatabaseHolder(database);
  }
}
