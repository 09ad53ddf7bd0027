package app.di.drink;

import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel;

import app.mitarel.MitaRelRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import outline.OutlineSupport;

/**
 * Koin definition lambda for MitaRelViewModel. It is registered as a factory, so every call
 * builds a new view model.
 */
public final class MitaRelViewModelDefinition extends Lambda implements Function2 {
    public static final MitaRelViewModelDefinition INSTANCE = new MitaRelViewModelDefinition();

    public MitaRelViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // The repository is resolved through the scope, so it comes from RepositoryDefinition
        // instead of being built here.
        MitaRelRepository repository = (MitaRelRepository) OutlineSupport.getChecked((Scope) receiver, "$receiver",
                (DefinitionParameters) parameters, "it", MitaRelRepository.class, null, null);
        return new MitaRelViewModel(repository);
    }
}
