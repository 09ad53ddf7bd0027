package app.di.module;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.profile.ProfileRepository;
import app.support.SharedCalls;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument factory that resolves the AppDatabase from its arguments and builds a new
 * ProfileRepository around it on each call.
 */
public final class DatabaseRepositoryFactory extends Lambda implements Function2 {
    /**
     * Shared stateless instance, registered by ModuleDefinition.
     */
    public static final DatabaseRepositoryFactory instance = new DatabaseRepositoryFactory();

    public DatabaseRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        AppDatabase database = (AppDatabase) SharedCalls.resolve((p.b.c.l.a) obj, "$receiver", (p.b.c.i.a) obj2, "it",
                AppDatabase.class, null, null);
        return new ProfileRepository(database);
    }
}
