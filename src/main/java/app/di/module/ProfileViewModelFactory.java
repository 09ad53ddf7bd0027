/*
 * Koin definition lambda for ProfileViewModel. With the resolving Scope as receiver, it fetches
 * ProfileRepository and passes it to a new view model. ModuleDefinition registers it as a factory,
 * so this runs on every request.
 */
package app.di.module;

import com.dorvetor.drinkwater.ui.profile.ProfileViewModel;

import app.profile.ProfileRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ProfileViewModelFactory extends Lambda implements Function2 {
    public static final ProfileViewModelFactory instance = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object receiver, Object parameters) {
        // Resolves the repository single, so every view model built here shares one
        // ProfileRepository.
        ProfileRepository repository = ((Scope) receiver).get(ProfileRepository.class);
        return new ProfileViewModel(repository);
    }
}
