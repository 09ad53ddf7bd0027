package app.database.module;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.alarm.AlarmDBManager;

import l.s.a.p_2;
import l.s.b.j_2;
import l.s.b.k_2;
import l.s.b.q;

/**
 * Two-argument provider that ModuleDefinition registers for AlarmDBManager as a Single definition.
 */
public final class DrinkRepositoryProvider extends k_2 implements p_2 {
    public static final DrinkRepositoryProvider INSTANCE = new DrinkRepositoryProvider();

    public DrinkRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        p.b.c.l.a scope = (p.b.c.l.a) receiver;
        p.b.c.i.a definitionParameters = (p.b.c.i.a) parameters;
        j_2.f(scope, "$receiver");
        j_2.f(definitionParameters, "it");
        // Resolve the database from the scope and wrap it
        AppDatabase database = (AppDatabase) scope.b(q.a(AppDatabase.class), null, null);
        // The cast above throws ClassCastException if the lookup returns a non-AppDatabase;
        // ModuleDefinition adds that definition first.
        return new AlarmDBManager(database);
    }
}
