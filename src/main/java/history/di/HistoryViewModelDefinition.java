/*
 * Supplies the Koin factory body for HistoryViewModel: it looks up HistoryDatabaseHolder in the
 * resolving scope and passes it to the view model's constructor. Under HistoryModule's
 * definitions, each call yields a new view model that shares the single holder.
 */
package history.di;

import app.history.HistoryDatabaseHolder;

import com.dorvetor.drinkwater.ui.history.HistoryViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HistoryViewModelDefinition extends Lambda implements Function2 {
    public static final HistoryViewModelDefinition INSTANCE = new HistoryViewModelDefinition();

    public HistoryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        HistoryDatabaseHolder repository = ((Scope) scope).get(HistoryDatabaseHolder.class);
        return new HistoryViewModel(repository);
    }
}
