package app.db.query;

import app.database.entity.DrinkInfoEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateTagCallable implements Callable<Unit> {

    public final HydrationDaoImpl database;

    public final DrinkInfoEntity entity;

    public UpdateTagCallable(HydrationDaoImpl database, DrinkInfoEntity entity) {
        this.database = database;
        this.entity = entity;
    }

    public Unit call() {
        // Passes the entity to drinkInfoDeleter.handle inside one transaction. An exception skips
        // setTransactionSuccessful, so nothing is committed.
        database.database.beginTransaction();
        try {
            database.drinkInfoDeleter.handle(entity);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
