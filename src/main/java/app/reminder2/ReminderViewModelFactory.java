/*
 * Koin factory lambda that builds a new ReminderViewModel on each request, taking its
 * DatabaseHolder from the same scope. Definition parameters must be non-null but are otherwise
 * unused.
 */
package app.reminder2;

import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel;

import app.reminder.DatabaseHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ReminderViewModelFactory extends Lambda implements Function2 {
  public static final ReminderViewModelFactory INSTANCE = new ReminderViewModelFactory();

  public ReminderViewModelFactory() {
    super(2);
  }

  @Override public Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    DefinitionParameters parameters = (DefinitionParameters) parametersObject;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // Resolved by type with no qualifier or parameters; Koin throws if no DatabaseHolder binding
    // is reachable from this scope.
    DatabaseHolder database = (DatabaseHolder) scope.get(DatabaseHolder.class, null, null);
    return new ReminderViewModel(database);
  }
}
