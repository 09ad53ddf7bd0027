/*
 * Koin factory function that resolves a ManualRepository from the given scope and builds a
 * ManualViewModel around it. ReminderModuleDefinition registers the repository as a factory, so
 * each view model created here gets its own new repository.
 */
package app.ui.reminder.manual.di;

import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel;

import app.reminder.manual.ManualRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ManualViewModelDefinition extends Lambda implements Function2 {
    public static final ManualViewModelDefinition INSTANCE;

    static {
        INSTANCE = new ManualViewModelDefinition();
    }

    @Override
    public Object invoke(Object scopeObject, final Object parametersObject) {
        final Scope scope = (Scope) scopeObject;
        final ManualRepository repository = (ManualRepository) scope.get(Reflection.getOrCreateKotlinClass(ManualRepository.class), null, null);
        return new ManualViewModel(repository);
    }

    public ManualViewModelDefinition() {
        super(2);
    }
}
