package app.ui.reminder.manual.di;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.reminder.manual.ManualRepository;

import l.s.a.p_2;
import l.s.b.k_2;
import l.s.b.q;

/**
 * Definition body for the repository. It resolves AppDatabase from the scope by class, with null
 * qualifier and parameters, and wraps it.
 */
public final class AppDatabaseDefinition extends k_2 implements p_2 {
    public static final AppDatabaseDefinition INSTANCE;

    static {
        INSTANCE = new AppDatabaseDefinition();
    }

    @Override
    public Object invoke(Object o, final Object o2) {
        final p.b.c.l.a scope = (p.b.c.l.a) o;
        final AppDatabase database = (AppDatabase) scope.a(q.a(AppDatabase.class), null, null);
        return new ManualRepository(database);
    }

    public AppDatabaseDefinition() {
        super(2);
    }
}
