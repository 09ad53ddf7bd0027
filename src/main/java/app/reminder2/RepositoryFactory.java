/*
 * Koin factory lambda that wraps the scope's AppDatabase in a new DatabaseHolder on each request.
 * Definition parameters must be non-null but are otherwise unused.
 */
package app.reminder2;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.reminder.DatabaseHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepositoryFactory extends Lambda implements Function2 {
  public static final RepositoryFactory INSTANCE = new RepositoryFactory();

  public RepositoryFactory() {
    super(2);
  }

  @Override public Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // Looked up by type with no qualifier, so an AppDatabase binding must be registered in a
    // module reachable from this scope.
    AppDatabase database = (AppDatabase) scope.get(AppDatabase.class, null, null);
    return new DatabaseHolder(database);
  }
}
