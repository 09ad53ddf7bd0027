package com.dorvetor.drinkwater;

import android.content.Context;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric creates MyApplication from the manifest for every test. A device runs it once per
 * process, so what it keeps in static fields (Koin, the Room database, the preference file behind
 * CollagePrefs) is reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetProcess() {
        GlobalContext.INSTANCE.stop();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        MyApplication.instance.getSharedPreferences("photo_collage", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
