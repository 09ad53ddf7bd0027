/*
 * Keeps one AppDatabase reference in a BaseRepository subtype; the public field is set once in the
 * constructor.
 */
package app.history;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.base.BaseRepository;

public final class HistoryDatabaseHolder extends BaseRepository {
    public final AppDatabase database;

    public HistoryDatabaseHolder(AppDatabase appDatabase) {
        this.database = appDatabase;
    }
}
