package app.database.module;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.alarm.AlarmDBManager;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import l.m_2;
import l.o.t;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;
import l.s.b.q;

import p.b.c.e.d_2;

/**
 * One-argument block that adds two Single definitions to the module: AppDatabase first, then
 * AlarmDBManager.
 */
public final class ModuleDefinition extends k_2 implements l_2 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        p.b.c.h.a module = (p.b.c.h.a) argument;
        j_2.f(module, "$receiver");
        AppDatabaseProvider appDatabaseProvider = AppDatabaseProvider.INSTANCE;
        // Each definition gets its own options object from the module rather than sharing one.
        d_2 databaseOptions = module.a(false, false);
        p.b.c.j.a databaseScopeQualifier = module.a;
        t secondaryTypes = t.e_3;
        l.w.b databaseClass = q.a(AppDatabase.class);
        p.b.c.e.c singleKind = p.b.c.e.c.Single;
        p.b.c.e.a databaseDefinition = new p.b.c.e.a<>(databaseScopeQualifier, databaseClass, null, appDatabaseProvider, singleKind, secondaryTypes, databaseOptions, null, 128, null);
        AppExtensionsKt.addDefinition(module.c, databaseDefinition);
        // This provider casts its lookup result to AppDatabase, so it relies on the definition
        // added just above.
        DrinkRepositoryProvider drinkRepositoryProvider = DrinkRepositoryProvider.INSTANCE;
        d_2 managerOptions = module.a(false, false);
        p.b.c.j.a managerScopeQualifier = module.a;
        l.w.b managerClass = q.a(AlarmDBManager.class);
        p.b.c.e.a managerDefinition = new p.b.c.e.a<>(managerScopeQualifier, managerClass, null, drinkRepositoryProvider, singleKind, secondaryTypes, managerOptions, null, 128, null);
        AppExtensionsKt.addDefinition(module.c, managerDefinition);
        return m_2.a;
    }
}
