/*
 * Runs the home screen: the selected day's drink total against its target, the drink history grid,
 * a navigation drawer, a banner ad, and a gift button backed by a native ad. It also lets the user
 * move between days and add drinks, and edit cups, targets and reminders. A Koin-provided
 * HomeViewModel holds the data; the fragment pushes actions into it (refresh, date changes, IO
 * coroutines) and redraws from its LiveData streams. Views are looked up through findCachedView,
 * whose id-to-view cache is emptied when the view hierarchy goes away. The shouldRefresh and
 * goalShown flags are shared by the lifecycle callbacks, click handlers and drink content
 * observer, and while started the fragment takes refresh, time-change and drink-action events from
 * the default EventBus.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorvetor.drinkwater.MyApplication;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkActivity;
import com.dorvetor.drinkwater.ui.history.HistoryActivity;
import com.dorvetor.drinkwater.ui.home.HomeViewModel;
import com.dorvetor.drinkwater.ui.profile.ProfileActivity;
import com.dorvetor.drinkwater.ui.reminder.ReminderActivity;
import com.dorvetor.drinkwater.ui.report.ReportActivity;
import com.dorvetor.drinkwater.widget.ProgressGradient;

import app.drink.view.AdjustWaterDialog;
import app.drink.view.AlarmSettingView;
import app.drink.view.DatePickerView;
import app.drink.view.EditCupView;
import app.drink.view.RateDialog;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.database.converter.WaterUnit;
import app.home.adapter.HistoryAdapter;
import app.model.catalog.DrinkInfo;
import app.model.catalog.ListItemBase;
import app.placeholder.Marker;
import app.placeholder.Sentinel;
import app.placeholder.Stub;
import app.prefs.CollagePrefs;
import app.resource.Resource;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.AppSettings;
import app.settings.ReminderChannel;
import app.ui.AssetUtils;
import app.ui.ImageLoader;
import app.common.ToastDuration;
import app.common.ToastHelper;
import app.ui.fragment.BaseFragment;
import ui.gift.GiftAdListener;
import ui.gift.GiftAdView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomeFragment extends BaseFragment {

	/**
	 * Created on the first getHomeViewModel call through Koin, with no qualifier, parameters or
	 * state supplier and the fragment as owner. LazyThreadSafetyMode.NONE does no locking, so the
	 * first access must not race between threads. The shown calls come from lifecycle, click and
	 * main-thread EventBus callbacks.
	 */
	public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HomeViewModelProvider(this, null, null, new FragmentOwnerProvider(this), null));
	public GridLayoutManager gridLayoutManager;
	/**
	 * Backs the history grid. Its items are replaced on each drink content update, and it is
	 * attached to rcvHistoryDrink in initListeners.
	 */
	public final HistoryAdapter historyAdapter = new HistoryAdapter();
	/**
	 * Gates the refresh in onResume. openCupChooser clears it so that coming back from the chooser
	 * does not reload, and each drink content update that carries data sets it again.
	 */
	public boolean shouldRefresh = true;
	/**
	 * The overlay views below are each built once, on first access through their getters, and the
	 * same instance is reused every time it is shown. Each needs requireContext, so first access
	 * must happen while the fragment is attached. The dialog views get a generated id before they
	 * are added to the container.
	 */
	public final Lazy drinkInfoLayout = LazyKt.lazy(() -> {
		Context context = HomeFragment.this.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		EditCupView view = new EditCupView(context, null, 0, 6, null);
		view.setId(View.generateViewId());
		return view;
	});
	public final Lazy editTargetLayout = LazyKt.lazy(() -> {
		Context context = HomeFragment.this.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		AdjustWaterDialog view = new AdjustWaterDialog(context, null, 0, 6, null);
		view.setId(View.generateViewId());
		return view;
	});
	public final Lazy scheduleLayout = LazyKt.lazy(() -> {
		Context context = HomeFragment.this.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		AlarmSettingView view = new AlarmSettingView(context, null, 0, 6, null);
		view.setId(View.generateViewId());
		return view;
	});
	public final Lazy rateLayout = LazyKt.lazy(() -> {
		Context context = HomeFragment.this.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		return new RateDialog(context);
	});
	/**
	 * True when the last update for today already had progress at or above the target. Because it
	 * starts true, a target already met when the screen first loads shows no goal dialog. The
	 * dialog appears only on a later update that moves from below the target to at or above it.
	 */
	public boolean goalShown = true;
	/**
	 * Both ad managers come from application-wide fields and may be null. The gift button reads
	 * and loads nativeAdLoader, while initViews only starts a load on nativeAdPreloader.
	 */
	public final NativeAdManager nativeAdLoader;
	public final NativeAdManager nativeAdPreloader;
	public DatePickerView datePicker;
	public InterstitialAdManager interstitialAdManager;
	public GiftAdView nativeAdView;
	/**
	 * Created on the first findCachedView call and emptied in onDestroyView and onViewReleased.
	 */
	public HashMap viewCache;

	public HomeFragment() {
		nativeAdLoader = MyApplication.preloaderSecond;
		nativeAdPreloader = MyApplication.preloader;
		interstitialAdManager = InterstitialAdManager.instance;
	}

	/**
	 * The view model is read here, on the caller's thread, and the IO coroutine then adds a new
	 * entry from the recent drink. Used by the add button, after an interstitial closes, and by
	 * the notification drink action.
	 */
	public static final void addRecentDrink(HomeFragment fragment) {
		HomeViewModel model = fragment.getHomeViewModel();
		AppExtensionsKt.launchIo(c -> AddRecentDrinkContinuationKt.addNewDrinkInfoByRecent(model, c));
	}

	/**
	 * Turns off the onResume refresh, then starts ChooseDrinkActivity with extra_result_key set to
	 * Cup under request code 1. On success the result goes to WaterItemIntentHandler, which is
	 * built with the same Cup key; otherwise ToggleFlagAction is called.
	 */
	public static final void openCupChooser(HomeFragment fragment) {
		fragment.shouldRefresh = false;
		final int requestCode = 1;
		WaterItemIntentHandler onResultSuccess = new WaterItemIntentHandler(fragment, "Cup");
		ToggleFlagAction onFail = new ToggleFlagAction(fragment);
		String resultKey = "Cup";
		Intrinsics.checkParameterIsNotNull(resultKey, "resultKey");
		Intrinsics.checkParameterIsNotNull(onResultSuccess, "onResultSuccess");
		Intrinsics.checkParameterIsNotNull(onFail, "onFail");
		Context context = fragment.getHostContext();
		Intrinsics.checkParameterIsNotNull(resultKey, "resultKey");
		Intent intent = new Intent(context, ChooseDrinkActivity.class);
		intent.putExtra("extra_result_key", resultKey);
		fragment.startActivityForResultWithCallback(intent, requestCode, onResultSuccess, onFail);
	}


	/**
	 * Posts the drawer close to the main looper 100 ms later instead of closing it at once, so it
	 * runs after the caller has started its activity.
	 */
	public static final void closeDrawerLater(HomeFragment fragment) {
		final long delay = 100;
		CloseDrawerRunnable runnable = new CloseDrawerRunnable(fragment);
		Intrinsics.checkParameterIsNotNull(runnable, "runnable");
		(new Handler(Looper.getMainLooper())).postDelayed(runnable, delay);
	}

	/**
	 * getRateDialog builds the RateDialog if it does not exist yet, so a first call here creates a
	 * view only to remove it.
	 */
	public static final void removeRateDialog(HomeFragment fragment) {
		((ConstraintLayout) fragment.findCachedView(R.id.container)).removeView(fragment.getRateDialog());
	}


	/**
	 * Builds an anchored adaptive banner sized to the screen width in dp, adds it to adConstrain
	 * and requests an ad. It then starts the interstitial and native preloads and the first data
	 * refresh.
	 */
	@Override
	public void initViews() {
		AdView adView;
		DisplayMetrics metrics;
		Display display;
		float density;
		float screenWidth;
		Context context;
		AdSize adSize;
		adView = new AdView(this.requireContext());
		adView.setAdUnitId(this.getString(R.string.ads_banner_id));
		Activity activity = this.getActivity();
		if (activity != null) {
			WindowManager windowManager;
			if ((windowManager = activity.getWindowManager()) != null) {
				display = windowManager.getDefaultDisplay();
			} else {
				display = null;
			}

		} else {
			display = null;
		}

		metrics = new DisplayMetrics();
		if (display != null) {
			display.getMetrics(metrics);
		}

		density = metrics.density;
		context = this.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		screenWidth = AppExtensionsKt.screenWidth(context);
		// Converts the width from pixels to dp, using the display's widthPixels when screenWidth
		// returns 0. For example, 1080 px at density 2.75 gives 392 dp, since the fraction is
		// dropped.
		int adWidth = (int) ((screenWidth == 0.0F ? (float) metrics.widthPixels : screenWidth) / density);
		adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.getContext(), adWidth);
		Intrinsics.checkExpressionValueIsNotNull(adSize, "AdSize.getCurrentOrienta\u2026rAdSize(context, adWidth)");
		adView.setAdSize(adSize);
		FrameLayout adContainer = (FrameLayout) this.findCachedView(R.id.adConstrain);
		adContainer.addView(adView);
		AdRequest.Builder builder = new AdRequest.Builder();
		adView.loadAd(builder.build());
		adView.setAdListener(new AdListenerImpl(this));
		// Preloads the interstitial so one can be ready when the add button asks to show it.
		this.interstitialAdManager.loadAd();
		NativeAdManager loader = this.nativeAdPreloader;
		if (loader != null) {
			loader.loadAd();
		}

		// Loads the selected day's data into the LiveData streams observed in initData and
		// initListeners.
		this.getHomeViewModel().refresh();
	}

	/**
	 * Wires the click handlers of the home screen and drawer, and observes the drink content,
	 * selected date and scroll-to-end streams of the view model.
	 */
	@Override
	@SuppressLint({"SetTextI18n"})
	public void initData() {
		LottieAnimationView giftView = (LottieAnimationView) this.findCachedView(R.id.ivGift);
		// Handles the gift button; its GiftAdView is created on the first click and reused
		// afterwards. With no usable network and no ad already loaded, it shows a no-internet
		// toast and stops. A loaded ad is shown at once; otherwise the empty view is shown while a
		// new ad loads.
		final class GiftClickAction extends Lambda implements Function1 {
			@Override
			public Object invoke(Object it) {
				HomeFragment fragment = HomeFragment.this;
				if (fragment.nativeAdView == null) {
					Context context = HomeFragment.this.requireContext();
					fragment.nativeAdView = new GiftAdView(context, null, 0, 6, null);
					ConstraintLayout adLayout = HomeFragment.this.nativeAdView;
					if (adLayout != null) {
						adLayout.setId(View.generateViewId());
					}
					GiftAdView closableView = HomeFragment.this.nativeAdView;
					if (closableView != null) {
						closableView.setOnClose(new RemoveBannerAction(HomeFragment.this));
					}
				}
				Context context = HomeFragment.this.getContext();
				ConnectivityManager manager = (ConnectivityManager) (context != null
						? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null);
				boolean connected = true;
				// From API 23 a network counts only if it has a Wi-Fi, cellular or Ethernet
				// transport. Older devices accept only the Wi-Fi or mobile network types, so
				// Ethernet does not count there. A missing ConnectivityManager counts as offline.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (manager != null) {
						NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
						if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
								&& !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
								&& !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
							connected = false;
						}
					} else {
						connected = false;
					}
				} else if (manager != null) {
					NetworkInfo networkInfo = manager.getActiveNetworkInfo();
					if (networkInfo == null || networkInfo.getType() != ConnectivityManager.TYPE_WIFI
							&& networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
						connected = false;
					}
				} else {
					connected = false;
				}
				// Being offline alone does not stop the flow: an ad that nativeAdLoader already
				// holds is still shown.
				if (!connected) {
					NativeAdManager loader = HomeFragment.this.nativeAdLoader;
					LiveData adLive;
					Resource resource;
					UnifiedNativeAd loadedAd;
					if (loader != null && (adLive = loader.nativeAd) != null && (resource = (Resource) adLive.getValue()) != null) {
						loadedAd = (UnifiedNativeAd) resource.data;
					} else {
						loadedAd = null;
					}
					if (loadedAd == null) {
						ToastHelper.Companion.show(HomeFragment.this.getContext(), R.string.common_error_no_internet, ToastDuration.SHORT);
						return Unit.INSTANCE;
					}
				}
				NativeAdManager loader = HomeFragment.this.nativeAdLoader;
				LiveData adLive;
				Resource resource;
				UnifiedNativeAd nativeAd;
				if (loader != null && (adLive = loader.nativeAd) != null && (resource = (Resource) adLive.getValue()) != null) {
					nativeAd = (UnifiedNativeAd) resource.data;
				} else {
					nativeAd = null;
				}
				// Both the online path and the offline-with-ad path reach this check.
				if (nativeAd != null) {
					HomeFragment owner = HomeFragment.this;
					GiftAdView adView = owner.nativeAdView;
					if (adView != null) {
						Resource current = (Resource) owner.nativeAdLoader.nativeAd.getValue();
						UnifiedNativeAd currentAd;
						if (current != null) {
							currentAd = (UnifiedNativeAd) current.data;
						} else {
							currentAd = null;
						}
						if (currentAd == null) {
							Intrinsics.throwNpe();
							throw null;
						}
						adView.setNativeAd(currentAd);
					}
					((ConstraintLayout) HomeFragment.this.findCachedView(R.id.container)).addView(HomeFragment.this.nativeAdView);
					GiftAdView shownView = HomeFragment.this.nativeAdView;
					if (shownView != null) {
						shownView.close = false;
					}
				} else {
					((ConstraintLayout) HomeFragment.this.findCachedView(R.id.container)).addView(HomeFragment.this.nativeAdView);
					HomeFragment owner = HomeFragment.this;
					GiftAdView adView = owner.nativeAdView;
					if (adView != null) {
						adView.close = false;
					}
					if (adView != null) {
						// Starts a new native ad load. GiftAdListener, set below, receives its
						// result for this view.
						NativeAdManager adLoader = owner.nativeAdLoader;
						if (adLoader != null) {
							adLoader.loadAd();
						}
						// Gives the ad three seconds to load before the view gives up
						adView.handler.removeCallbacks(adView.closeRunnable);
						// The pending close is removed first, so a second click restarts the
						// three-second timer instead of queuing another close.
						adView.handler.postDelayed(adView.closeRunnable, 3000L);
						if (adLoader != null) {
							// The loader holds a single listener field, so each such click
							// replaces the previous listener with one for the current view.
							adLoader.listener = new GiftAdListener(adView);
						}
					}
				}
				return Unit.INSTANCE;
			}

			GiftClickAction() {
				super(1);
			}
		}
		AppExtensionsKt.setOnClickNoDoubleClick(giftView, new GiftClickAction());
		((AppCompatImageView) this.findCachedView(R.id.ivAdd)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				CollagePrefs prefs = CollagePrefs.Companion.getInstance();
				Integer storedCount = prefs.read("key_count_add_water", int.class);
				// A missing count reads as 0.
				int count = storedCount != null ? storedCount : 0;
				// Every fifth added drink shows an interstitial first
				boolean showAd = count > 0 && count % 5 == 0;
				// The count is saved before any ad shows, so the value read counts only earlier
				// clicks. The 1st click reads 0 and shows no ad; the 6th reads 5 and the 11th
				// reads 10, and those show the interstitial.
				prefs.write("key_count_add_water", count + 1);
				if (showAd) {
					// When showAd returns false no interstitial appeared, so the drink is added at
					// once. Otherwise it is added in onAdClosed, only after the ad is dismissed.
					if (!HomeFragment.this.interstitialAdManager.showAd(new AdListener() {
						@Override
						public void onAdClosed() {
							HomeFragment.addRecentDrink(HomeFragment.this);
						}
					})) {
						HomeFragment.addRecentDrink(HomeFragment.this);
					}
				} else {
					HomeFragment.addRecentDrink(HomeFragment.this);
				}
			}
		});
		((LinearLayoutCompat) this.findCachedView(R.id.lnMenu)).setOnClickListener(new HomeClickListener(2, this));
		ConstraintLayout reminderLayout = (ConstraintLayout) this.findCachedView(R.id.lnReminder);
		// Each drawer entry starts its activity and then closes the drawer through
		// closeDrawerLater.
		AppExtensionsKt.setOnClickNoDoubleClick(reminderLayout, it -> {
			HomeFragment.this.startActivity(new Intent(HomeFragment.this.getHostContext(), ReminderActivity.class));
			HomeFragment.closeDrawerLater(HomeFragment.this);
			return Unit.INSTANCE;
		});
		ConstraintLayout profileLayout = (ConstraintLayout) this.findCachedView(R.id.constraintProfile);
		AppExtensionsKt.setOnClickNoDoubleClick(profileLayout, it -> {
			HomeFragment.this.startActivity(new Intent(HomeFragment.this.getHostContext(), ProfileActivity.class));
			HomeFragment.closeDrawerLater(HomeFragment.this);
			return Unit.INSTANCE;
		});
		ConstraintLayout reportLayout = (ConstraintLayout) this.findCachedView(R.id.constraintDrinkReport);
		AppExtensionsKt.setOnClickNoDoubleClick(reportLayout, it -> {
			HomeFragment.this.startActivity(new Intent(HomeFragment.this.getHostContext(), ReportActivity.class));
			HomeFragment.closeDrawerLater(HomeFragment.this);
			return Unit.INSTANCE;
		});
		ConstraintLayout historyLayout = (ConstraintLayout) this.findCachedView(R.id.constraintHistory);
		AppExtensionsKt.setOnClickNoDoubleClick(historyLayout, it -> {
			HomeFragment.this.startActivity(new Intent(HomeFragment.this.getHostContext(), HistoryActivity.class));
			HomeFragment.closeDrawerLater(HomeFragment.this);
			return Unit.INSTANCE;
		});
		((AppCompatImageView) this.findCachedView(R.id.ivChangeCup)).setOnClickListener(new HomeClickListener(3, this));
		((AppCompatImageView) this.findCachedView(R.id.idAdjustment)).setOnClickListener(new HomeClickListener(4, this));
		AppCompatImageView previousView = (AppCompatImageView) this.findCachedView(R.id.ivPrevious);
		// Previous and next change the view model's selectedDate Calendar in place, so the refresh
		// that follows is what reloads the day.
		AppExtensionsKt.setOnClickNoDoubleClick(previousView, it -> {
			HomeViewModel model = HomeFragment.this.getHomeViewModel();
			AppExtensionsKt.previousDay(model.selectedDate);
			model.refresh();
			return Unit.INSTANCE;
		});
		AppCompatImageView nextView = (AppCompatImageView) this.findCachedView(R.id.ivNext);
		AppExtensionsKt.setOnClickNoDoubleClick(nextView, it -> {
			HomeViewModel model = HomeFragment.this.getHomeViewModel();
			AppExtensionsKt.nextDay(model.selectedDate);
			model.refresh();
			return Unit.INSTANCE;
		});
		AppCompatImageView todayView = (AppCompatImageView) this.findCachedView(R.id.ivToday);
		// Today goes through updateSelectedDate with a new Calendar rather than editing
		// selectedDate in place.
		AppExtensionsKt.setOnClickNoDoubleClick(todayView, it -> {
			HomeViewModel model = HomeFragment.this.getHomeViewModel();
			Calendar today = Calendar.getInstance();
			model.updateSelectedDate(today);
			return Unit.INSTANCE;
		});
		TextView selectedDateView = (TextView) this.findCachedView(R.id.tvSelectedDate);
		// Builds a new DatePickerView on every click, replacing the previous one in datePicker. It
		// copies the selected date's year, month and day into the picker and sets the current
		// moment as the maximum date. CalendarSelectAction receives the picked date and
		// RemoveContainerAction handles cancel.
		final class DatePickerAction extends Lambda implements Function1 {
			@Override
			public Object invoke(Object it) {
				HomeFragment fragment = HomeFragment.this;
				fragment.datePicker = null;
				Context context = HomeFragment.this.requireContext();
				DatePickerView picker = new DatePickerView(context, null, 0, 6, null);
				picker.setId(View.generateViewId());
				fragment.datePicker = picker;
				DatePickerView shownPicker = HomeFragment.this.datePicker;
				if (shownPicker != null) {
					ConstraintLayout container = (ConstraintLayout) HomeFragment.this.findCachedView(R.id.container);
					AppExtensionsKt.addViewMatchParent(container, shownPicker);
					Calendar selected = HomeFragment.this.getHomeViewModel().selectedDate;
					shownPicker.calendar.set(Calendar.YEAR, selected.get(Calendar.YEAR));
					shownPicker.calendar.set(Calendar.MONTH, selected.get(Calendar.MONTH));
					shownPicker.calendar.set(Calendar.DAY_OF_MONTH, selected.get(Calendar.DAY_OF_MONTH));
					shownPicker.initPicker();
					shownPicker.setMaxDate(Calendar.getInstance());
					shownPicker.setOnDatePicked(new CalendarSelectAction(HomeFragment.this));
					shownPicker.setOnCancel(new RemoveContainerAction(HomeFragment.this));
				}
				return Unit.INSTANCE;
			}

			DatePickerAction() {
				super(1);
			}
		}
		AppExtensionsKt.setOnClickNoDoubleClick(selectedDateView, new DatePickerAction());
		TextView versionView = (TextView) this.findCachedView(R.id.tvVersion);
		versionView.setText(new StringBuilder().append(this.getString(R.string.version_1)).append("1.1.2").toString());
		((ConstraintLayout) this.findCachedView(R.id.constraintShare)).setOnClickListener(new HomeClickListener(0, this));
		((ConstraintLayout) this.findCachedView(R.id.constraintRateUs)).setOnClickListener(new HomeClickListener(1, this));
		// Ignores updates whose Resource carries no data. Otherwise one HomeDrinkContent fills the
		// main and drawer progress views and the history grid, and decides on the goal dialog.
		this.getHomeViewModel().drinkContentLive.observe(this, new Observer() {
			@Override
			public void onChanged(Object value) {
				HomeViewModel.HomeDrinkContent data = (HomeViewModel.HomeDrinkContent) ((Resource) value).data;
				if (data != null) {
					WaterUnit unit = AppSettings.INSTANCE.getWaterUnit();
					double target = data.drinkTarget.getTotal(unit);
					// Only DrinkInfo entries count towards progress. Other list items, such as the
					// reminder entry that ItemClickAction opens, are skipped.
					double progress = AppExtensionsKt.calculateTotalCapacity(CollectionsKt.filterIsInstance(data.items, DrinkInfo.class), unit);
					TextView targetView = (TextView) HomeFragment.this.findCachedView(R.id.tvDrinkTarget);
					targetView.setText(AppExtensionsKt.formatWaterWithUnit(target, unit));
					TextView progressView = (TextView) HomeFragment.this.findCachedView(R.id.tvDrinkProgress);
					progressView.setText(AppExtensionsKt.formatWaterWithUnit(progress, unit));
					ProgressGradient progressBar = (ProgressGradient) HomeFragment.this.findCachedView(R.id.progressDrinkComplete);
					// The percentage is truncated to an int: 1500 of 2000 gives 75, and 2500 of
					// 2000 gives 125. A target of 0 divides a double by zero, which gives Infinity
					// (cast to Integer.MAX_VALUE), or NaN (cast to 0) when progress is also 0.
					int percent = (int) (progress / target * 100);
					progressBar.setProgress(percent);
					TextView navProgressView = (TextView) HomeFragment.this.findCachedView(R.id.tvNavDrinkProgress);
					navProgressView.setText(AppExtensionsKt.formatWaterWithUnit(progress, unit));
					TextView navTargetView = (TextView) HomeFragment.this.findCachedView(R.id.tvNavDrinkTarget);
					navTargetView.setText(AppExtensionsKt.formatWaterWithUnit(target, unit));
					((ProgressGradient) HomeFragment.this.findCachedView(R.id.navSeekBarProgressDrink)).setProgress(percent);
					List items = data.items;
					// The non-replacing path rewrites the adapter list in place and redraws it all.
					if (data.forceRefresh) {
						// With forceRefresh the list goes to submitList. The other branch copies
						// the elements into the adapter's own items list.
						HomeFragment.this.historyAdapter.submitList(items);
					} else {
						HistoryAdapter adapter = HomeFragment.this.historyAdapter;
						adapter.items.clear();
						adapter.items.addAll(items);
						adapter.notifyDataSetChanged();
					}
					Calendar date = data.selectedDate;
					// Goal handling runs only when the content is for today, compared with now
					// using the yyyy-MM-dd pattern.
					if (AppExtensionsKt.isSameDate(date, Calendar.getInstance(), "yyyy-MM-dd")) {
						if (data.showLoadingDialog || data.notifyWhenDone) {
							HomeFragment fragment = HomeFragment.this;
							// The goal dialog appears once, when today's target is first reached
							if (!fragment.goalShown && target <= progress) {
								View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_goal, null);
								AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(dialogView)
										.setCancelable(false).create();
								LottieAnimationView lottieView = (LottieAnimationView) dialogView.findViewById(R.id.lottieView);
								lottieView.addAnimatorUpdateListener(new ProgressAnimatorListener(dialogView));
								((AppCompatImageView) dialogView.findViewById(R.id.ivClose))
										.setOnClickListener(new DialogConfirmClickListener(fragment, dialog));
								dialog.show();
							}
						}
						// Updated on every update for today, whatever the flags. With a 2000
						// target, 1800 sets it false; a later update at 2050 with notifyWhenDone
						// or showLoadingDialog then shows the dialog and sets it true, so 2300
						// afterwards shows nothing. Falling below the target again re-arms the
						// dialog.
						HomeFragment.this.goalShown = target <= progress;
					}
					// Turns the onResume refresh back on after openCupChooser turned it off.
					HomeFragment.this.shouldRefresh = true;
				}
			}
		});
		// Handles a tap on a history item and ignores the position. A DrinkInfo opens the cup
		// editor for that drink. Any other item opens the reminder schedule view, loads its
		// settings on an IO coroutine and observes the reminder times and setting.
		final class ItemClickAction extends Lambda implements Function2 {
			@Override
			public Object invoke(Object position, Object value) {
				((Number) position).intValue();
				ListItemBase item = (ListItemBase) value;
				if (item instanceof DrinkInfo) {
					HomeFragment fragment = HomeFragment.this;
					DrinkInfo drinkInfo = (DrinkInfo) item;
					ConstraintLayout container = (ConstraintLayout) fragment.findCachedView(R.id.container);
					AppExtensionsKt.addViewMatchParent(container, fragment.getDrinkInfoView());
					fragment.getDrinkInfoView().setDrinkInfo(drinkInfo);
					fragment.getDrinkInfoView().setOnActionEditCup(new DrinkInfoListener(fragment));
				} else {
					ConstraintLayout container = (ConstraintLayout) HomeFragment.this.findCachedView(R.id.container);
					AppExtensionsKt.addViewMatchParent(container, HomeFragment.this.getScheduleView());
					HomeFragment.this.getScheduleView().setOnScheduleViewSetting(new ReminderListener(HomeFragment.this));
					HomeViewModel model = HomeFragment.this.getHomeViewModel();
					AppExtensionsKt.launchIo(new LoadSettingInfoAction(model, null));
					HomeFragment.this.getHomeViewModel().reminderTimesLive.observe(HomeFragment.this, new ReminderTimesObserver<>(HomeFragment.this));
					HomeFragment.this.getHomeViewModel().reminderSettingLive.observe(HomeFragment.this, new ReminderSettingObserver<>(HomeFragment.this));
				}
				return Unit.INSTANCE;
			}

			ItemClickAction() {
				super(2);
			}
		}
		this.historyAdapter.onItemClick = new ItemClickAction();
		// Shows the selected day as Today, Yesterday or a yyyy-MM-dd date. For today both Next and
		// Today are hidden. For yesterday Next is shown and Today stays hidden, and for any
		// earlier day both are shown.
		this.getHomeViewModel().calendarLive.observe(this, new Observer() {
			@Override
			public void onChanged(Object value) {
				Calendar selectedCalendar = (Calendar) value;
				Calendar selected = AppExtensionsKt.cloneCalendar(selectedCalendar);
				Calendar currentDate = Calendar.getInstance();
				Calendar yesterday = Calendar.getInstance();
				yesterday.add(Calendar.DAY_OF_MONTH, -1);
				TextView dateView = (TextView) HomeFragment.this.findCachedView(R.id.tvSelectedDate);
				String text;
				if (AppExtensionsKt.isSameDate(selected, currentDate, "yyyy-MM-dd")) {
					HomeFragment.this.findCachedView(R.id.ivNext).setVisibility(View.INVISIBLE);
					HomeFragment.this.findCachedView(R.id.ivToday).setVisibility(View.INVISIBLE);
					text = HomeFragment.this.getString(R.string.common_today);
				} else if (AppExtensionsKt.isSameDate(selected, yesterday, "yyyy-MM-dd")) {
					HomeFragment.this.findCachedView(R.id.ivToday).setVisibility(View.INVISIBLE);
					HomeFragment.this.findCachedView(R.id.ivNext).setVisibility(View.VISIBLE);
					text = HomeFragment.this.getString(R.string.common_yesterday);
				} else {
					HomeFragment.this.findCachedView(R.id.ivNext).setVisibility(View.VISIBLE);
					HomeFragment.this.findCachedView(R.id.ivToday).setVisibility(View.VISIBLE);
					text = AppExtensionsKt.formatDate(selected, "yyyy-MM-dd");
				}
				dateView.setText(text);
			}
		});
		// Scrolls to the last history item when the value is true. With an empty list lastIndex is
		// -1 and is clamped to position 0.
		this.getHomeViewModel().scrollToEndLive.observe(this, new Observer() {
			@Override
			public void onChanged(Object value) {
				Boolean isScrollEnd = (Boolean) value;
				if (isScrollEnd) {
					int lastIndex = HomeFragment.this.historyAdapter.items.size() - 1;
					int position = lastIndex < 0 ? 0 : lastIndex;
					((RecyclerView) HomeFragment.this.findCachedView(R.id.rcvHistoryDrink)).smoothScrollToPosition(position);
				}
			}
		});
	}

	/**
	 * Shows the first-run tutorial, sets up the history grid, and observes recent-drink
	 * availability, the reminder mode and the recent drink's cup image.
	 */
	@Override
	public void initListeners() {
		boolean tutorialShown = false;
		Boolean stored = CollagePrefs.Companion.getInstance().read("key_show_tutorial", Boolean.TYPE);
		// A missing key counts as not shown, so the tutorial appears. This method only reads the
		// key and never writes it.
		if (stored != null) {
			tutorialShown = stored.booleanValue();
		}

		if (!tutorialShown) {
			LayoutInflater inflater = LayoutInflater.from(this.requireContext());
			View tutorialView = inflater.inflate(R.layout.dialog_tutorial, null);
			final AlertDialog dialog = (new androidx.appcompat.app.AlertDialog.Builder(this.requireContext())).setView(tutorialView).setCancelable(false).create();
			Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(requ\u2026                .create()");
			TextView okView = (TextView) tutorialView.findViewById(R.id.tvOK);
			okView.setOnClickListener(new TutorialDismissListener(dialog));
			dialog.show();
		}

		Context context = this.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		// The column count is fitted to cells 100 dp wide on this screen.
		int spanCount = AppExtensionsKt.calculateColumnsByDp(context, 100.0F);
		this.gridLayoutManager = new GridLayoutManager(this.requireContext(), spanCount);
		RecyclerView historyView = (RecyclerView) this.findCachedView(R.id.rcvHistoryDrink);
		Intrinsics.checkExpressionValueIsNotNull(historyView, "rcvHistoryDrink");
		GridLayoutManager layoutManager = this.gridLayoutManager;
		if (layoutManager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mGridLayoutManager");
			throw null;
		}

		historyView.setLayoutManager(layoutManager);
		RecyclerView adapterView = (RecyclerView) this.findCachedView(R.id.rcvHistoryDrink);
		Intrinsics.checkExpressionValueIsNotNull(adapterView, "rcvHistoryDrink");
		adapterView.setAdapter(this.historyAdapter);
		// Observed once: with no earlier drink to repeat, the add button opens the cup chooser.
		this.getHomeViewModel().hasRecentDrinkLive.observe(this, new HideOnFalseObserver<>(this));
		// Any mode other than OFF refreshes the alarm. When the fragment has no context, both
		// actions are skipped.
		this.getHomeViewModel().notificationModeLive.observe(this, new Observer<ReminderChannel>() {

			@Override
			public final void onChanged(ReminderChannel it) {
				if (it == ReminderChannel.OFF) {
					Context context = HomeFragment.this.getContext();
					if (context != null) {
						AppExtensionsKt.turnOffAlarm(context);
					}

				} else {
					Context context = HomeFragment.this.getContext();
					if (context != null) {
						AppExtensionsKt.refreshAlarm(context);
					}
				}

			}
		});
		this.getHomeViewModel().recentDrinkLive.observe(this, new Observer<DrinkInfo>() {

			@Override
			public final void onChanged(DrinkInfo drinkInfo) {
				ImageLoader imageLoader = ImageLoader.INSTANCE;
				Context context = HomeFragment.this.getContext();
				Context widthContext = HomeFragment.this.getContext();
				// The cup image loads at 40 dp square, or 200 px when the fragment has no context,
				// with ic_cup passed as its default drawable.
				int width = widthContext != null ? (int) AppExtensionsKt.dpToPx(widthContext, 40.0F) : 200;
				Context heightContext = HomeFragment.this.getContext();
				int height = heightContext != null ? (int) AppExtensionsKt.dpToPx(heightContext, 40.0F) : 200;
				AppCompatImageView cupView = (AppCompatImageView) HomeFragment.this.findCachedView(R.id.ivChangeCup);
				Intrinsics.checkExpressionValueIsNotNull(cupView, "ivChangeCup");
				ImageLoader.loadImage(imageLoader, context, null, cupView, AssetUtils.assetUrl(drinkInfo.imageCup), width, height,
						R.drawable.ic_cup, false, true, false, null, false, R.drawable.ic_cup, 3714);
			}

		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	/**
	 * Delivered on the main thread, and only while the fragment is registered between onStart and
	 * onStop.
	 */
	@Subscribe(
		threadMode = ThreadMode.MAIN
	)
	public final void onRefreshAlarm(Marker event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		this.getHomeViewModel().refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skipped while shouldRefresh is false, that is from openCupChooser until the next drink
		// content update that carries data.
		if (this.shouldRefresh) {
			this.getHomeViewModel().refresh();
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(
		threadMode = ThreadMode.MAIN
	)
	public final void onTimeChange(Sentinel event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		HomeViewModel model = this.getHomeViewModel();
		Calendar now = Calendar.getInstance();
		Intrinsics.checkExpressionValueIsNotNull(now, "Calendar.getInstance()");
		model.selectedDate = now;
		this.getHomeViewModel().refresh();
	}

	/**
	 * The drink action of a reminder notification (DrinkResultActivity posts Stub) adds the recent
	 * drink again, as the add button does. Sticky, so a post made before this fragment has started
	 * is delivered once it registers.
	 */
	@Subscribe(
		threadMode = ThreadMode.MAIN,
		sticky = true
	)
	public final void onDrinkAction(Stub event) {
		// The sticky event is removed first so it is not delivered again on the next registration
		// in onStart.
		EventBus.getDefault().removeStickyEvent(event);
		HomeFragment.addRecentDrink(this);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_home;
	}

	@Override
	public void onViewReleased() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	/**
	 * Returns the view with this id from the current root and caches it by id. With no root view
	 * it returns null and caches nothing. A null lookup result is stored, but it reads back as a
	 * miss and is searched again next time. Callers cast and use the result directly, so the id
	 * must exist in fragment_home.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view;
		if ((view = (View) this.viewCache.get(id)) == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	/**
	 * Each getter below returns its lazy value and creates it on the first call.
	 */
	public final RateDialog getRateDialog() {
		return (RateDialog) this.rateLayout.getValue();
	}


	public final AdjustWaterDialog getEditTargetView() {
		return (AdjustWaterDialog) this.editTargetLayout.getValue();
	}


	public final EditCupView getDrinkInfoView() {
		return (EditCupView) this.drinkInfoLayout.getValue();
	}


	/**
	 * The first call resolves the view model through HomeViewModelProvider.
	 */
	public final HomeViewModel getHomeViewModel() {
		return (HomeViewModel) this.viewModel.getValue();
	}


	public final AlarmSettingView getScheduleView() {
		return (AlarmSettingView) this.scheduleLayout.getValue();
	}
}
