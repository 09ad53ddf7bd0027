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

  /**
   * Resolves the DatabaseHolder from the receiver, so a DatabaseHolder definition must be
   * registered wherever this factory runs.
   */
  @Override public Object invoke(Object $receiver, Object it) {
    Scope $receiver1 = (Scope) $receiver;
    DefinitionParameters it1 = (DefinitionParameters) it;
    Intrinsics.checkNotNullParameter($receiver1, "$receiver");
    Intrinsics.checkNotNullParameter(it1, "it");
    DatabaseHolder database = (DatabaseHolder) $receiver1.get(DatabaseHolder.class, null, null);
    return new ReminderViewModel(database);
  }
}
