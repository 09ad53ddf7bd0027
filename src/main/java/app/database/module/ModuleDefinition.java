/*
 * Koin module body that registers two singletons in the module's root scope: AppDatabase, supplied
 * by AppDatabaseProvider, and AlarmDBManager, built by DrinkRepositoryProvider from that database.
 * Each becomes a BeanDefinition with no qualifier, no secondary types and fresh options and
 * properties, and is added to the module's definition set. DatabaseModule passes INSTANCE to
 * module(), which runs it against the new Module.
 */
package app.database.module;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.alarm.AlarmDBManager;
import org.koin.core.module.ModuleKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.qualifier.Qualifier;

public final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        Module module = (Module) argument;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        AppDatabaseProvider appDatabaseProvider = AppDatabaseProvider.INSTANCE;
        Options databaseOptions = module.makeOptions(false, false);
        Qualifier databaseScopeQualifier = module.getRootScope();
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        KClass databaseClass = Reflection.getOrCreateKotlinClass(AppDatabase.class);
        // Single makes Koin create each instance once and reuse it for later lookups.
        Kind singleKind = Kind.Single;
        // The null third argument leaves the definition without a qualifier, so it is found by
        // type alone.
        BeanDefinition databaseDefinition = new BeanDefinition<>(databaseScopeQualifier, databaseClass, null, appDatabaseProvider, singleKind, secondaryTypes, databaseOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), databaseDefinition);
        DrinkRepositoryProvider drinkRepositoryProvider = DrinkRepositoryProvider.INSTANCE;
        Options managerOptions = module.makeOptions(false, false);
        Qualifier managerScopeQualifier = module.getRootScope();
        KClass managerClass = Reflection.getOrCreateKotlinClass(AlarmDBManager.class);
        // Reuses the same kind and the empty secondary type list, so AlarmDBManager resolves only
        // by its own class.
        BeanDefinition managerDefinition = new BeanDefinition<>(managerScopeQualifier, managerClass, null, drinkRepositoryProvider, singleKind, secondaryTypes, managerOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), managerDefinition);
        // Unit is the return value Kotlin expects from a module body.
        return Unit.INSTANCE;
    }
}
