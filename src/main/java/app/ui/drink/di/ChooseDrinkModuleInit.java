package app.ui.drink.di;

import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.choosedrink.ChooseDrinkRepository;

import l.m_2;
import l.o.t;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;
import l.s.b.q;

import p.b.c.e.d_2;

/**
 * Fills the module with two factory definitions: the repository, then the view model that depends
 * on it.
 */
public final class ChooseDrinkModuleInit extends k_2 implements l_2 {
    public static final ChooseDrinkModuleInit INSTANCE = new ChooseDrinkModuleInit();

    public ChooseDrinkModuleInit() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        p.b.c.h.a module = (p.b.c.h.a) obj;
        j_2.f(module, "$receiver");
        DatabaseFactory repositoryFactory = DatabaseFactory.INSTANCE;
        d_2 repositoryOptions = module.a(false, false);
        p.b.c.j.a repositoryScope = module.a;
        // The empty list and the Factory kind are shared by both definitions.
        t emptyList = t.e_3;
        l.w.b repositoryClass = q.a(ChooseDrinkRepository.class);
        p.b.c.e.c factoryKind = p.b.c.e.c.Factory;
        p.b.c.e.a repositoryDefinition = new p.b.c.e.a<>(repositoryScope, repositoryClass, null, repositoryFactory, factoryKind,
                emptyList, repositoryOptions, null, 128, null);
        AppExtensionsKt.addDefinition(module.c, repositoryDefinition);
        // The view model factory resolves ChooseDrinkRepository, so it relies on the definition
        // added above.
        ChooseDrinkViewModelFactory viewModelFactory = ChooseDrinkViewModelFactory.INSTANCE;
        d_2 viewModelOptions = module.a(false, false);
        p.b.c.j.a viewModelScope = module.a;
        l.w.b viewModelClass = q.a(ChooseDrinkViewModel.class);
        p.b.c.e.a viewModelDefinition = new p.b.c.e.a<>(viewModelScope, viewModelClass, null, viewModelFactory, factoryKind,
                emptyList, viewModelOptions, null, 128, null);
        AppExtensionsKt.addDefinition(module.c, viewModelDefinition);
        // Only the view model definition is flagged, after it has been added.
        AppExtensionsKt.setIsViewModel(viewModelDefinition);
        return m_2.a;
    }
}
