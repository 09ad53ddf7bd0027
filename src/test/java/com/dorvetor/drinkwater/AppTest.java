/*
 * The Before hook points the process-wide alarm manager at the database this test's application
 * has just created. The After hook stops Koin, closes and clears the database, empties both
 * preference files and unregisters every EventBus subscriber, so the next test's MyApplication
 * starts as on a first run. The static helpers let subclasses drive the main looper while
 * background threads run, and read counts straight from the database.
 */
package com.dorvetor.drinkwater;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.alarm.AlarmDBManager;
import app.drink.view.RatingPreferences;
import app.prefs.CollagePrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric creates MyApplication from the manifest for every test. A device runs it once per
 * process, so what it keeps in static fields (Koin, the Room database, the preferences held by
 * CollagePrefs and RatingPreferences, the screens subscribed to EventBus, the database
 * AlarmDBManager holds) is reset for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** AlarmDBManager.instance is built once a process, with the first test's database. */
    @Before
    public void alarmsReadThisTestsDatabase() throws ReflectiveOperationException {
        // Reflection is needed because the field is private. Without it, alarm reads and writes
        // would go to a database that an earlier test's After hook has closed.
        Field database = AlarmDBManager.class.getDeclaredField("mAppDatabase");
        database.setAccessible(true);
        database.set(AlarmDBManager.instance, AppDatabase.instance);
    }

    @After
    @SuppressWarnings("unchecked")
    public void resetProcess() throws ReflectiveOperationException {
        // Stopping Koin lets the next MyApplication start a fresh global context; Koin refuses to
        // start while another context is running.
        GlobalContext.INSTANCE.stop();
        if (AppDatabase.instance != null) {
            // The database is closed before the field is cleared, so this test's connection is
            // released before the next test builds its own.
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        // commit writes synchronously, so the file is already empty when the next test starts.
        prefs().edit().clear().commit();
        RatingPreferences.companion.getInstance().preferences.edit().clear().commit();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied into a list first, because unregister removes entries from the same
        // map being iterated.
        for (Object screen : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    /** The preference file CollagePrefs keeps: it is bound to the first test's application. */
    private static SharedPreferences prefs() {
        // Reflection into CollagePrefs' private field; if the field cannot be read, the test fails
        // with an AssertionError.
        try {
            Field prefs = CollagePrefs.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            return (SharedPreferences) prefs.get(CollagePrefs.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper and lets the app's background work go on until done holds, or 10 s pass. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // There are up to 100 rounds of a 20 ms sleep plus 100 ms of looper time, which is about 2
        // s of wall time and 10 s of looper time. done is checked before each round, so the method
        // returns at once if it already holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The screen the activity opens next, waiting for it. */
    protected static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a captured local
        // must be effectively final. It stays null if nothing starts in time.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static long count(String sql, Object... args) {
        // Queries SQLite through the open helper rather than the DAO, binding args to the ? marks.
        // It reads the first column of the first row, so sql must yield one numeric value, as
        // COUNT(*) does.
        try (Cursor cursor = AppDatabase.instance.getOpenHelper().getReadableDatabase().query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
