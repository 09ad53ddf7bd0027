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

  @Override public Object invoke(Object $receiver, Object it) {
    // Resolves the AppDatabase from the receiver and wraps it in a new DatabaseHolder; both
    // arguments are null-checked before use.
    Scope $receiver1 = (Scope) $receiver;
    DefinitionParameters it1 = (DefinitionParameters) it;
    Intrinsics.checkNotNullParameter($receiver1, "$receiver");
    Intrinsics.checkNotNullParameter(it1, "it");
    AppDatabase database = (AppDatabase) $receiver1.get(AppDatabase.class, null, null);
    return new DatabaseHolder(database);
  }
}
