package app.di.module;

import com.dorvetor.drinkwater.ui.profile.ProfileViewModel;

import app.profile.ProfileRepository;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p.b.c.e.d_2;

/* Registers the profile repository as a single and the profile view model as a factory. */
public final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition instance = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        p.b.c.h.a receiver = (p.b.c.h.a) obj;
        // A null receiver throws before any definition is added.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        DatabaseRepositoryFactory factory = DatabaseRepositoryFactory.instance;
        // Options are fetched separately for each definition rather than shared.
        d_2 options = receiver.a(false, false);
        p.b.c.j.a scopeQualifier = receiver.a;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The repository definition uses the Single kind and lists no secondary types.
        p.b.c.e.a definition = new p.b.c.e.a<>(scopeQualifier, Reflection.getOrCreateKotlinClass(ProfileRepository.class),
                null, factory, p.b.c.e.c.Single, emptyList, options, null, 128, null);
        AppExtensionsKt.addDefinition(receiver.c, definition);
        ProfileViewModelFactory factory2 = ProfileViewModelFactory.instance;
        d_2 options2 = receiver.a(false, false);
        p.b.c.j.a scopeQualifier2 = receiver.a;
        // Same shape as the repository definition, but with the Factory kind and the view model
        // factory.
        p.b.c.e.a definition2 = new p.b.c.e.a<>(scopeQualifier2, Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                null, factory2, p.b.c.e.c.Factory, emptyList, options2, null, 128, null);
        AppExtensionsKt.addDefinition(receiver.c, definition2);
        // Applied to the same definition object after it has been added.
        AppExtensionsKt.markAsViewModel(definition2);
        return Unit.INSTANCE;
    }
}
