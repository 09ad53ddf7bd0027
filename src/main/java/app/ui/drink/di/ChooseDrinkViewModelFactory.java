/*
 * Builds a ChooseDrinkViewModel by resolving ChooseDrinkRepository from the given scope; the
 * parameters argument is ignored.
 */
package app.ui.drink.di;

import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel;

import app.ui.choosedrink.ChooseDrinkRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ChooseDrinkViewModelFactory extends Lambda implements Function2 {
    public static final ChooseDrinkViewModelFactory INSTANCE = new ChooseDrinkViewModelFactory();

    public ChooseDrinkViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // The repository is resolved on every call; with its factory registration, each view model
        // receives a new repository.
        ChooseDrinkRepository repository = ((Scope) scope).get(ChooseDrinkRepository.class);
        return new ChooseDrinkViewModel(repository);
    }
}
