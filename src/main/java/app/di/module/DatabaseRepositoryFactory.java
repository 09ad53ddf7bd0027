/*
 * Koin definition lambda for ProfileRepository. Koin calls invoke with the resolving Scope as
 * receiver, and the lambda pulls the AppDatabase from that scope and wraps it in a new repository.
 * The parameters argument is ignored.
 */
package app.di.module;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.profile.ProfileRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class DatabaseRepositoryFactory extends Lambda implements Function2 {
    public static final DatabaseRepositoryFactory instance = new DatabaseRepositoryFactory();

    public DatabaseRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object receiver, Object parameters) {
        // Resolution fails here if no AppDatabase definition is loaded into the same Koin
        // instance.
        AppDatabase database = ((Scope) receiver).get(AppDatabase.class);
        return new ProfileRepository(database);
    }
}
