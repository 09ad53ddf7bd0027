/*
 * Wraps the AppDatabase for the reminder code. The constructor rejects a null database, and the
 * final field keeps the reference fixed.
 */
package app.reminder;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.base.BaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseHolder extends BaseRepository {

    public final AppDatabase mAppDatabase;

    public DatabaseHolder(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "mAppDatabase");
        this.mAppDatabase = appDatabase;
    }
}
