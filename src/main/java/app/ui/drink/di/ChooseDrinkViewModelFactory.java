package app.ui.drink.di;

import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel;

import app.ui.choosedrink.ChooseDrinkRepository;

import l.s.a.p_2;
import l.s.b.k_2;

import outline.Outlines;

/**
 * Two-argument factory that resolves ChooseDrinkRepository from the scope, so that definition must
 * be registered too. It returns a new view model each call.
 */
public final class ChooseDrinkViewModelFactory extends k_2 implements p_2 {
    public static final ChooseDrinkViewModelFactory INSTANCE = new ChooseDrinkViewModelFactory();

    public ChooseDrinkViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        ChooseDrinkRepository repository = (ChooseDrinkRepository) Outlines.resolve((p.b.c.l.a) scope, "$receiver",
                (p.b.c.i.a) parameters, "it", ChooseDrinkRepository.class, null, null);
        return new ChooseDrinkViewModel(repository);
    }
}
