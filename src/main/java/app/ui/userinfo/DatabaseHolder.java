/*
 * Wraps one AppDatabase in a final field and refuses a null database when the object is built.
 */
package app.ui.userinfo;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseHolder {
    public final AppDatabase database;

    public DatabaseHolder(AppDatabase appDatabase) {
        Intrinsics.checkParameterIsNotNull(appDatabase, "mAppDatabase");
        this.database = appDatabase;
    }
}
