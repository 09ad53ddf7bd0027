package app.database.module;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import l.s.a.p_2;
import l.s.b.j_2;
import l.s.b.k_2;

/**
 * Two-argument provider that ModuleDefinition registers for AppDatabase. Both arguments go unused,
 * and the value comes from AppDatabase.Companion2.getDao().
 */
public final class AppDatabaseProvider extends k_2 implements p_2 {
    public static final AppDatabaseProvider INSTANCE = new AppDatabaseProvider();

    public AppDatabaseProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        p.b.c.l.a scope = (p.b.c.l.a) receiver;
        p.b.c.i.a definitionParameters = (p.b.c.i.a) parameters;
        j_2.f(scope, "$receiver");
        j_2.f(definitionParameters, "it");
        return AppDatabase.Companion2.getDao();
    }
}
