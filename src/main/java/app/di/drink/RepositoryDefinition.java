/*
 * Builds a new MitaRelRepository each time Koin resolves one, taking the AppDatabase it needs from
 * the same scope.
 */
package app.di.drink;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.mitarel.MitaRelRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import outline.OutlineSupport;

/**
 * Koin definition lambda for MitaRelRepository. Koin passes the scope first and the definition
 * parameters second.
 */
public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Looks up the AppDatabase through getChecked with the scope and definition parameters;
        // the cast assumes the returned object is an AppDatabase.
        AppDatabase database = (AppDatabase) OutlineSupport.getChecked((Scope) receiver, "$receiver",
                (DefinitionParameters) parameters, "it", AppDatabase.class, null, null);
        return new MitaRelRepository(database);
    }
}
