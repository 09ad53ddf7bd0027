package com.dorvetor.drinkwater;

import android.content.Context;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.google.gson.Gson;
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;
import com.dorvetor.drinkwater.ui.home.HomeActivity;

import app.water.tracker.feature.alarm.di.AlarmModuleKt;
import app.water.tracker.feature.drink.cup.di.CupModuleKt;
import app.water.tracker.feature.drink.di.DrinkModuleKt;
import app.water.tracker.feature.history.chart.di.ChartModuleKt;
import app.water.tracker.feature.home.di.HomeModuleKt;
import app.water.tracker.feature.intro.di.IntroModuleKt;
import app.water.tracker.feature.profile.di.ProfileModuleKt;
import app.water.tracker.feature.reminder.di.ReminderModuleKt;
import app.water.tracker.feature.setting.di.SettingModuleKt;
import app.water.tracker.feature.splash.SplashModuleKt;
import app.ads.AppOpenAdManager;
import app.ads.NativeAdManager;
import app.water.tracker.module.core.di.modules.CoreModuleKt;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import l.m_2;
import l.o.f;
import l.o.i_2;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;
import l.s.b.q;

public final class MyApplication extends MultiDexApplication {

  public static Context appContext;
  public static AppOpenAdManager adHelper;
  public static AppOpenAdManager homeAdHelper;
  public static NativeAdManager preloader;
  public static NativeAdManager preloaderSecond;
  public static MyApplication instance;

  public static final Companion Companion = new Companion(null);
  public Gson gson = new Gson();

  /**
   * Startup order is Koin, then the static instance and context fields, then the Room database,
   * then the ad managers. The two native preloaders start loading during onCreate.
   */
  @Override
  public void onCreate() {
    super.onCreate();

    // Koin set-up: logger without output, the Android context and the app modules
    final class KoinAppDeclaration extends k_2 implements l_2 {

      @Override
      public Object invoke(Object receiver) {
        p.b.c.b koinApplication = (p.b.c.b) receiver;
        p.b.c.g.b noneLevel = p.b.c.g.b.NONE;
        p.b.c.a koin = koinApplication.a_4;
        p.b.a.b.a androidLogger = new p.b.a.b.a(noneLevel);
        koin.b_3 = androidLogger;
        MyApplication application = MyApplication.this;
        p.b.c.g.c logger = koinApplication.a_4.c;
        p.b.c.g.b infoLevel = p.b.c.g.b.INFO;
        if (logger.c(infoLevel)) {
          p.b.c.g.c infoLogger = koinApplication.a_4.c;
          infoLogger.b(infoLevel, "[init] declare Android Context");
        }
        // The Android context module is loaded before the feature modules listed below.
        koinApplication.a_4.b(i_2.a(AppExtensionsKt.module(false, false, new p.b.a.a.a.b(application), 3)));
        p.b.c.a moduleKoin = koinApplication.a_4;
        p.b.c.h.a[] modules = {CoreModuleKt.coreModule, IntroModuleKt.introModule,
            ProfileModuleKt.profileModule, ReminderModuleKt.reminderModule,
            AlarmModuleKt.alarmModule, CupModuleKt.cupModule, DrinkModuleKt.drinkModule,
            ChartModuleKt.chartModule, SettingModuleKt.settingModule, HomeModuleKt.homeModule,
            SplashModuleKt.splashModule};
        moduleKoin.b(f.a(modules));
        return m_2.a;
      }

      public KoinAppDeclaration() {
        super(1);
      }
    }
    KoinAppDeclaration appDeclaration = new KoinAppDeclaration();
    p.b.c.d.a koinContext = p.b.c.d.a.b;
    // Registration, the module declaration and a() all run under one lock on koinContext. The
    // application is registered with it before any modules are declared.
    synchronized (koinContext) {
      p.b.c.b koinApplication = p.b.c.b.b_3.a();
      koinContext.a(koinApplication);
      appDeclaration.invoke(koinApplication);
      koinApplication.a();
    }
    // These are assigned only after Koin has started, so code run during Koin setup still finds
    // them unset.
    instance = this;
    appContext = this;

    i.a.b.b.g.k_2.L(this, ToggleListener.ZERO_INSTANCE);

    // Room database is built only once
    if (AppDatabase.instance == null) {
      // The database name "MyDB" fixes the on-disk file. Renaming it opens a new, empty database.
      synchronized (q.a(AppDatabase.class)) {
        AppDatabase.instance = (AppDatabase) Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "MyDB")
            .build();
      }
    }

    i.a.b.b.g.k_2.L(this, ToggleListener.ONE_INSTANCE);

    adHelper = new AppOpenAdManager(this);
    // The home helper counts as the splash case only when HomeActivity is current and
    // HomeActivity.adsEnabled is set.
    homeAdHelper = new AppOpenAdManager(this) {

      @Override
      public boolean isSplashActivity() {
        return currentActivity instanceof HomeActivity
            && HomeActivity.adsEnabled;
      }
    };

    preloader = new NativeAdManager(this);
    preloader.loadAd();

    // This is a second, independent manager that loads its own ad at startup.
    preloaderSecond = new NativeAdManager(this);
    preloaderSecond.loadAd();
  }

  public static final class Companion {

    public Companion() {
    }

    public Context getAppContext() {
      Context context = MyApplication.appContext;
      // Before onCreate assigns appContext, this throws instead of returning null.
      if (context == null) {
        j_2.l("appContext");
        throw null;
      }
      return context;
    }

    public Companion(l.s.b.f marker) {
    }
  }
}
