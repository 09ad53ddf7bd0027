/*
 * Starts the application: it brings up Koin with the app's dependency modules, publishes the
 * application as static context, initializes Mobile Ads, builds the Room database once, and
 * creates the ad managers and two native-ad preloaders that begin loading at once. Other code
 * reaches these through the static fields and Companion.getContext, which throws while appContext
 * is still unset.
 */
package com.dorvetor.drinkwater;

import android.content.Context;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.google.gson.Gson;
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;
import com.dorvetor.drinkwater.ui.home.HomeActivity;

import app.database.module.DatabaseModule;
import app.ui.drink.di.ChooseDrinkModule;
import app.splash.SplashModule;
import history.di.HistoryModule;
import app.water.tracker.feature.home.di.HomeModuleKt;
import app.ads.AppOpenAdManager;
import app.ads.NativeAdManager;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

public final class MyApplication extends MultiDexApplication {

  public static Context appContext;
  public static AppOpenAdManager adHelper;
  public static AppOpenAdManager homeAdHelper;
  public static NativeAdManager preloader;
  public static NativeAdManager preloaderSecond;
  public static MyApplication instance;

  public static final Companion Companion = new Companion(null);
  /**
   * One Gson instance per application object, reachable through the static instance field.
   */
  public Gson gson = new Gson();

  @Override
  public void onCreate() {
    super.onCreate();

    // Koin set-up: logger without output, the Android context and the app modules
    final class KoinAppDeclaration extends Lambda implements Function1 {

      @Override
      public Object invoke(Object receiver) {
        KoinApplication koinApplication = (KoinApplication) receiver;
        koinApplication.getKoin().setupLogger(new AndroidLogger(Level.NONE));
        KoinExtKt.androidContext(koinApplication, MyApplication.this);
        Module[] modules = {DatabaseModule.module, app.di.viewmodel.DrinkModule.DRINK_MODULE_DEFINITION,
            app.di.module.AppModule.module, app.reminder2.ReminderModule.module,
            app.ui.reminder.manual.di.ReminderModule.module, ChooseDrinkModule.module, app.di.drink.DrinkModule.module,
            app.di.AppModule.module, HistoryModule.historyModule, HomeModuleKt.homeModule,
            SplashModule.splashModule};
        koinApplication.getKoin().loadModules(ArraysKt.asList(modules), false);
        return Unit.INSTANCE;
      }

      public KoinAppDeclaration() {
        super(1);
      }
    }
    KoinAppDeclaration appDeclaration = new KoinAppDeclaration();
    GlobalContext koinContext = GlobalContext.INSTANCE;
    // Registration, module declaration and eager creation run under one lock on koinContext. The
    // application is registered with it before any modules are declared.
    synchronized (koinContext) {
      KoinApplication koinApplication = KoinApplication.Companion.init();
      koinContext.register(koinApplication);
      appDeclaration.invoke(koinApplication);
      koinApplication.createEagerInstances();
    }
    // Assigned only after Koin's eager instances are created above, so code run during that
    // creation cannot use Companion.getContext yet.
    instance = this;
    appContext = this;

    // Both initialize calls pass a ToggleListener whose completion callback does nothing for
    // indices 0 and 1.
    com.google.android.gms.ads.MobileAds.initialize(this, ToggleListener.ZERO_INSTANCE);

    // Room database is built only once
    if (AppDatabase.instance == null) {
      // The null check skips the build when a database instance already exists; the lock is held
      // on AppDatabase's Kotlin class object while the "MyDB" database is built.
      synchronized (Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
        AppDatabase.instance = (AppDatabase) Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "MyDB")
            .build();
      }
    }

    com.google.android.gms.ads.MobileAds.initialize(this, ToggleListener.ONE_INSTANCE);

    adHelper = new AppOpenAdManager(this);
    // Differs from adHelper only in isSplashActivity, which is true just while the tracked current
    // activity is a HomeActivity and HomeActivity.adsEnabled is set.
    homeAdHelper = new AppOpenAdManager(this) {

      @Override
      public boolean isSplashActivity() {
        return currentActivity instanceof HomeActivity
            && HomeActivity.adsEnabled;
      }
    };

    // Two independent native-ad managers, each starting its first load during application
    // start-up.
    preloader = new NativeAdManager(this);
    preloader.loadAd();

    preloaderSecond = new NativeAdManager(this);
    preloaderSecond.loadAd();
  }

  public static final class Companion {

    public Companion() {
    }

    /**
     * Returns appContext, which onCreate sets; if it is called before that, it throws Kotlin's
     * uninitialized-property exception naming appContext, so the throw null after it is not
     * reached.
     */
    public Context getContext() {
      Context context = MyApplication.appContext;
      if (context == null) {
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
      }
      return context;
    }

    /**
     * Constructor used for the static Companion field above; the marker argument is ignored.
     */
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
  }
}
