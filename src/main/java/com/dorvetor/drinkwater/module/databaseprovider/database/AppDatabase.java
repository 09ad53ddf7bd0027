/*
 * Room builds the implementation from these annotations, and the entity list and converters fix
 * the schema checked as version 1. getInstance returns whatever was last stored in the public
 * instance field, which is null until something assigns it.
 */
package com.dorvetor.drinkwater.module.databaseprovider.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.water.db.WaterCategory;
import app.data.water.db.WaterItem;
import app.database.converter.PregnancyConverter;
import app.database.converter.SexConverter;
import app.database.converter.TimeConverter;
import app.database.converter.WeatherConverter;
import app.database.converter.WeekdaysConverter;
import app.database.entity.DrinkInfoEntity;
import app.database.entity.DrinkRecentEntity;
import app.database.schedule.ScheduleEntity;
import app.database.target.DrinkTargetEntity;
import app.db.query.HydrationDaoImpl;

/**
 * The app's Room database ("MyDB", built once by MyApplication). Its one DAO is the hand-written
 * HydrationDaoImpl, so Room generates no DAO of its own.
 */
@Database(entities = {WaterCategory.class, WaterItem.class, DrinkTargetEntity.class, DrinkInfoEntity.class, DrinkRecentEntity.class, ScheduleEntity.class}, version = 1, exportSchema = false)
@TypeConverters({TimeConverter.class, WeekdaysConverter.class, WeatherConverter.class, PregnancyConverter.class, SexConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    // Public and writable, so tests can close it and set it back to null after each run.
    public static AppDatabase instance;

    private HydrationDaoImpl dao;

    public static AppDatabase getInstance() {
        return instance;
    }

    // The DAO is created lazily on the first call and bound to this database. Because the method
    // is synchronized, concurrent first callers share that one instance.
    public synchronized HydrationDaoImpl getDao() {
        // Changing an entity or its fields changes the schema Room checks on open, and that needs
        // a higher version and a migration.
        if (dao == null) {
            dao = new HydrationDaoImpl(this);
        }
        return dao;
    }
}
