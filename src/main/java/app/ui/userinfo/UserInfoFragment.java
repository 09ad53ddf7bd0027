/*
 * Screen that collects the water unit, weight unit, gender, body weight, wake-up time and bed time
 * into UserInfoViewModel. It also shows a banner ad. When the user confirms, it saves the data,
 * and once the view model's isGo turns true it shows an interstitial or goes straight to
 * HomeActivity. View lookups go through findViewCached, whose cache is cleared when the view is
 * torn down. One lazily created TimePickerView is shared by the wake-up and bed-time rows. It is
 * attached to the container when opened and detached on cancel or pick.
 */
package app.ui.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.fragmentuserinfo.UserInfoViewModel;
import com.dorvetor.drinkwater.ui.home.HomeActivity;

import app.ads.InterstitialAdManager;
import app.database.converter.WeightUnit;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.TimeOfDay;
import app.core.base.ui.common.ActivityResultHandler;
import app.ui.fragment.BaseFragment;
import app.drink.view.SelectionGroup;
import app.drink.view.TimePickerView;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import outline.OutlineSupport;

import unnamed.GenderClickListener;
import unnamed.UnitClickListener;
import unnamed.WeightUnitClickListener;

public final class UserInfoFragment extends BaseFragment {
    /**
     * Set in initViews and handed to adManager.showAd by the isGo observer; it stays null until
     * initViews has run.
     */
    public AdListener interstitialListener;
    /**
     * Maps view ids to views found in the current view hierarchy; it is created on first lookup
     * and cleared when the view is released.
     */
    public HashMap viewCache;
    /**
     * Each selection group gets two items and a default choice in initListeners.
     */
    public final SelectionGroup unitSelector = new SelectionGroup();
    public final SelectionGroup weightSelector = new SelectionGroup();
    public final SelectionGroup genderSelector = new SelectionGroup();
    /**
     * Created with LazyThreadSafetyMode.NONE, so the first access is unsynchronized and should
     * happen on one thread, the main thread in this fragment's callbacks.
     */
    public final Lazy userInfoViewModelLazy;
    public InterstitialAdManager adManager;
    /**
     * Holds one TimePickerView per fragment instance; every call to showTimePicker reuses it.
     */
    public final Lazy pickerViewLazy;

    public UserInfoFragment() {
        // The owner provider makes the view model owned by this fragment.
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // Arguments in order: this fragment, no qualifier, no parameters, ownerProvider as the
        // store provider, and no scope.
        userInfoViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new UserInfoViewModelProvider(this, null, null, ownerProvider, null));
        // Shared interstitial manager, preloaded in initViews and asked to show in the isGo
        // observer.
        adManager = InterstitialAdManager.instance;
        // Creates the picker with requireContext(), so the first getTimePickerView call must come
        // while the fragment is attached.
        final class PickerViewFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = UserInfoFragment.this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                ConstraintLayout layout = new TimePickerView(context, null, 0, 4, null);
                // A generated id gives the picker a unique id that cannot clash with ids from the
                // inflated layout.
                layout.setId(View.generateViewId());
                return layout;
            }

            public PickerViewFactory() {
                super(0);
            }
        }
        // Uses Kotlin's default synchronized lazy, unlike the view model lazy above.
        pickerViewLazy = LazyKt.lazy(new PickerViewFactory());
    }

    /**
     * Opens the shared time picker with a title and a starting hour and minute, and routes the
     * chosen time to onTimePicked. Both callers pass a null error and mask 2; since 2 & 2 is
     * non-zero, the picker's error message becomes "". The picker is added to the container only
     * if it is not already a child. Its cancel and pick handlers are replaced on every call, so
     * the wake-up and bed-time rows each get their own callback.
     */
    public static void showTimePicker(UserInfoFragment userInfoFragment, String title, String error, int hour,
            int minute, Function2 onTimePicked, int mask) {
        // Bit 2 of the mask set: the error message defaults to an empty string
        String errorMessage = (mask & 2) != 0 ? "" : null;
        userInfoFragment.getTimePickerView().setTitle(title);
        ViewGroup container = (ConstraintLayout) userInfoFragment.findViewCached(R.id.container);
        Intrinsics.checkExpressionValueIsNotNull(container, "container");
        // indexOfChild returns -1 when the picker is absent; adding a view that already has a
        // parent throws IllegalStateException, so repeated opens must skip addView.
        if (container.indexOfChild(userInfoFragment.getTimePickerView()) == -1) {
            // MATCH_PARENT for both width and height, so the picker covers the whole
            // container.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT);
            ((ConstraintLayout) userInfoFragment.findViewCached(R.id.container))
                    .addView(userInfoFragment.getTimePickerView(), params);
        }
        TimePickerView timePickerView = userInfoFragment.getTimePickerView();
        // Loads the starting time before the handlers below are installed.
        TimePickerView.setTimeWithDefaults(timePickerView, hour, minute, false, 4);
        timePickerView.setTitle(title);
        timePickerView.setErrorMessage(errorMessage);
        // A new handler on every call means a picker first opened for wake-up time no longer
        // reports to that callback after it is opened for bed time.
        userInfoFragment.getTimePickerView().setOnCancel(new RemoveUserInfoViewAction(userInfoFragment));
        userInfoFragment.getTimePickerView().setOnTimePicked(new TimePickedHandler(userInfoFragment, onTimePicked));
    }

    /**
     * Builds and loads an adaptive banner ad, prepares the interstitial, and puts a default weight
     * of 50 in both the field and the view model.
     */
    @Override
    public void initViews() {
        AdView adView = new AdView(requireContext());
        adView.setAdUnitId(getString(R.string.ads_banner_id));
        Activity activity = getActivity();
        // If the activity or its display is missing, displayMetrics is left unfilled.
        Display display = null;
        WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
        if (display != null) {
            display.getMetrics(displayMetrics);
        }
        float density = displayMetrics.density;
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        float screenWidth = AppExtensionsKt.screenWidth(requireContext);
        // A width of 0 from screenWidth falls back to the display's pixel width.
        if (screenWidth == 0.0f) {
            screenWidth = (float) displayMetrics.widthPixels;
        }
        // Converts pixels to dp for the adaptive size; for example, 1080 px at density 2.625 gives
        // 1080 / 2.625 = 411.43, truncated to 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), (int) (screenWidth / density));
        Intrinsics.checkExpressionValueIsNotNull(adSize, "AdSize.getCurrentOrienta\u2026rAdSize(context, adWidth)");
        adView.setAdSize(adSize);
        ((FrameLayout) findViewCached(R.id.adConstrain)).addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(builder));
        adView.setAdListener(new AdEventLogger());
        // Runs when the interstitial closes and opens HomeActivity with NEW_TASK and CLEAR_TASK.
        // Those flags clear the current task, so Back cannot return to this screen.
        interstitialListener = new AdListener() {
            @Override
            public void onAdClosed() {
                ActivityResultHandler activityResultHandler = UserInfoFragment.this;
                Intrinsics.checkParameterIsNotNull(activityResultHandler, "context");
                Intent intent = new Intent(activityResultHandler.getHostContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activityResultHandler.startActivity(intent);
            }
        };
        // Preloads the interstitial so it can be shown once the save sets isGo.
        this.adManager.loadAd();
        ((AppCompatEditText) findViewCached(R.id.edtWeight)).setText("50");
        // Sets the view model directly, so it holds 50 whether or not the text watcher from
        // initListeners is registered yet.
        getUserInfoViewModel().weight = 50.0;
        ((RecyclerView) findViewCached(R.id.rcvWeight)).scrollToPosition(0);
    }

    /**
     * Wires the wake-up and bed-time rows to the shared picker, the go button to the save job, and
     * watches isGo to leave the screen.
     */
    @Override
    public void initData() {
        ((TextView) findViewCached(R.id.tvTimeWakeUp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserInfoFragment userInfoFragment = UserInfoFragment.this;
                // The current wake-up time is the picker's starting value, so the picker opens at
                // the last chosen time.
                TimeOfDay wakeUpTime = userInfoFragment.getUserInfoViewModel().schedule.wakeupTime;
                String title = userInfoFragment.getString(R.string.dialog_title_time_to_wake_up);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.dialog_title_time_to_wake_up)");
                // Writes the picked wake-up time to the label as twoDigits(hour), ':' and
                // twoDigits(minute), then stores it in the view model's schedule.
                final class WakeUpTimePicked extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object hourValue, Object minuteValue) {
                        int hour = ((Number) hourValue).intValue();
                        int minute = ((Number) minuteValue).intValue();
                        TextView timeLabel = (TextView) UserInfoFragment.this.findViewCached(R.id.tvTimeWakeUp);
                        timeLabel.setText(OutlineSupport.newCheckedBuilder(timeLabel, "tvTimeWakeUp")
                                .append(AppExtensionsKt.twoDigits(hour)).append(':')
                                .append(AppExtensionsKt.twoDigits(minute)).toString());
                        // Changes the existing TimeOfDay in place rather than replacing it, so the
                        // next opening of the picker starts from this time.
                        TimeOfDay time = UserInfoFragment.this.getUserInfoViewModel().schedule.wakeupTime;
                        time.hour = hour;
                        time.minute = minute;
                        return Unit.INSTANCE;
                    }

                    public WakeUpTimePicked() {
                        super(2);
                    }
                }
                // The null error argument is not used; mask 2 gives the picker an empty error
                // message.
                UserInfoFragment.showTimePicker(userInfoFragment, title, null, wakeUpTime.hour,
                        wakeUpTime.minute, new WakeUpTimePicked(), 2);
            }
        });
        ((TextView) findViewCached(R.id.tvBedTime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserInfoFragment userInfoFragment = UserInfoFragment.this;
                TimeOfDay bedTime = userInfoFragment.getUserInfoViewModel().schedule.bedTime;
                String title = userInfoFragment.getString(R.string.dialog_pick_bed_time);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.dialog_pick_bed_time)");
                // Same steps as the wake-up callback, applied to the bed-time label and
                // schedule.bedTime.
                final class BedTimePicked extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object hourValue, Object minuteValue) {
                        int hour = ((Number) hourValue).intValue();
                        int minute = ((Number) minuteValue).intValue();
                        TextView timeLabel = (TextView) UserInfoFragment.this.findViewCached(R.id.tvBedTime);
                        timeLabel.setText(OutlineSupport.newCheckedBuilder(timeLabel, "tvBedTime")
                                .append(AppExtensionsKt.twoDigits(hour)).append(':')
                                .append(AppExtensionsKt.twoDigits(minute)).toString());
                        TimeOfDay time = UserInfoFragment.this.getUserInfoViewModel().schedule.bedTime;
                        time.hour = hour;
                        time.minute = minute;
                        return Unit.INSTANCE;
                    }

                    public BedTimePicked() {
                        super(2);
                    }
                }
                UserInfoFragment.showTimePicker(userInfoFragment, title, null, bedTime.hour, bedTime.minute,
                        new BedTimePicked(), 2);
            }
        });
        ((AppCompatImageView) findViewCached(R.id.viewGo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserInfoFragment userInfoFragment = UserInfoFragment.this;
                UserInfoViewModel userInfoViewModel = userInfoFragment.getUserInfoViewModel();
                // Throws NullPointerException if the view model is null, before the save is
                // launched.
                Objects.requireNonNull(userInfoViewModel);
                // Hands a SaveUserInfoJob for this view model to launchIo; navigation does not
                // happen here but in the isGo observer below.
                AppExtensionsKt.launchIo(continuation -> new SaveUserInfoJob(userInfoViewModel).run(continuation));
                Context context = UserInfoFragment.this.getContext();
                // getContext() is null once the fragment is detached; in that case the keyboard is
                // left as it is.
                if (context != null) {
                    AppExtensionsKt.hideKeyboard(context);
                }
            }
        });
        // The observer is tied to this fragment's lifecycle, so LiveData delivers isGo only while
        // the fragment is at least started.
        getUserInfoViewModel().isGo.observe(this, new Observer() {
            @Override
            public void onChanged(Object newValue) {
                Boolean isGo = (Boolean) newValue;
                // A null value fails this check instead of being treated as false.
                Intrinsics.checkExpressionValueIsNotNull(isGo, "isGo");
                if (isGo) {
                    UserInfoFragment userInfoFragment = UserInfoFragment.this;
                    // If showAd returns true, navigation waits for
                    // interstitialListener.onAdClosed. If it returns false, HomeActivity starts at
                    // once with the same task-clearing flags.
                    if (!userInfoFragment.adManager.showAd(userInfoFragment.interstitialListener)) {
                        UserInfoFragment fragment = UserInfoFragment.this;
                        Intrinsics.checkParameterIsNotNull(fragment, "context");
                        Intent intent = new Intent(fragment.getHostContext(), HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        fragment.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void initListeners() {
        SelectionGroup unitGroup = this.unitSelector;
        SelectionGroup.SelectionItem mlItem = new SelectionGroup.SelectionItem();
        AppCompatImageView mlIcon = (AppCompatImageView) findViewCached(R.id.ivUnitMl);
        Intrinsics.checkExpressionValueIsNotNull(mlIcon, "ivUnitMl");
        mlItem.addLinkedView(mlIcon);
        // Items are added ml first, then fl oz; the click listeners below pass 0 for the ml row
        // and 1 for the fl oz row, matching that order.
        unitGroup.addRadio(mlItem);
        SelectionGroup.SelectionItem flOzItem = new SelectionGroup.SelectionItem();
        AppCompatImageView flOzIcon = (AppCompatImageView) findViewCached(R.id.ivUnitFlOz);
        Intrinsics.checkExpressionValueIsNotNull(flOzIcon, "ivUnitFlOz");
        flOzItem.addLinkedView(flOzIcon);
        unitGroup.addRadio(flOzItem);
        SelectionGroup defaultUnitGroup = this.unitSelector;
        AppCompatImageView defaultUnitIcon = (AppCompatImageView) findViewCached(R.id.ivUnitMl);
        Intrinsics.checkExpressionValueIsNotNull(defaultUnitIcon, "ivUnitMl");
        // Marks ml as selected at start by matching its icon view.
        defaultUnitGroup.updateSelection(defaultUnitIcon);
        ((LinearLayoutCompat) findViewCached(R.id.lnUnitMl)).setOnClickListener(new UnitClickListener(0, this));
        ((LinearLayoutCompat) findViewCached(R.id.lnUnitFlOz)).setOnClickListener(new UnitClickListener(1, this));
        SelectionGroup weightGroup = this.weightSelector;
        SelectionGroup.SelectionItem kgItem = new SelectionGroup.SelectionItem();
        AppCompatImageView kgIcon = (AppCompatImageView) findViewCached(R.id.ivUnitKg);
        Intrinsics.checkExpressionValueIsNotNull(kgIcon, "ivUnitKg");
        kgItem.addLinkedView(kgIcon);
        weightGroup.addRadio(kgItem);
        SelectionGroup.SelectionItem lbsItem = new SelectionGroup.SelectionItem();
        AppCompatImageView lbsIcon = (AppCompatImageView) findViewCached(R.id.ivUnitLbs);
        Intrinsics.checkExpressionValueIsNotNull(lbsIcon, "ivUnitLbs");
        lbsItem.addLinkedView(lbsIcon);
        weightGroup.addRadio(lbsItem);
        SelectionGroup defaultWeightGroup = this.weightSelector;
        AppCompatImageView defaultWeightIcon = (AppCompatImageView) findViewCached(R.id.ivUnitKg);
        Intrinsics.checkExpressionValueIsNotNull(defaultWeightIcon, "ivUnitKg");
        // Kilograms start selected; kg is index 0 and lbs index 1 for the weight unit listeners.
        defaultWeightGroup.updateSelection(defaultWeightIcon);
        ((LinearLayoutCompat) findViewCached(R.id.lnUnitKg)).setOnClickListener(new WeightUnitClickListener(0, this));
        ((LinearLayoutCompat) findViewCached(R.id.lnUnitLbs)).setOnClickListener(new WeightUnitClickListener(1, this));
        SelectionGroup genderGroup = this.genderSelector;
        SelectionGroup.SelectionItem maleItem = new SelectionGroup.SelectionItem();
        AppCompatImageView maleIcon = (AppCompatImageView) findViewCached(R.id.ivMale);
        Intrinsics.checkExpressionValueIsNotNull(maleIcon, "ivMale");
        maleItem.addLinkedView(maleIcon);
        genderGroup.addRadio(maleItem);
        SelectionGroup.SelectionItem femaleItem = new SelectionGroup.SelectionItem();
        AppCompatImageView femaleIcon = (AppCompatImageView) findViewCached(R.id.ivFemale);
        Intrinsics.checkExpressionValueIsNotNull(femaleIcon, "ivFemale");
        femaleItem.addLinkedView(femaleIcon);
        genderGroup.addRadio(femaleItem);
        SelectionGroup defaultGenderGroup = this.genderSelector;
        AppCompatImageView defaultGenderIcon = (AppCompatImageView) findViewCached(R.id.ivMale);
        Intrinsics.checkExpressionValueIsNotNull(defaultGenderIcon, "ivMale");
        // Male starts selected; the click listeners sit on the icons themselves, with 0 for male
        // and 1 for female.
        defaultGenderGroup.updateSelection(defaultGenderIcon);
        ((AppCompatImageView) findViewCached(R.id.ivMale)).setOnClickListener(new GenderClickListener(0, this));
        ((AppCompatImageView) findViewCached(R.id.ivFemale)).setOnClickListener(new GenderClickListener(1, this));
        // Shows the unit the view model already holds, which may differ from the kg icon selected
        // above.
        setUnitLabels(getUserInfoViewModel().weightUnit);
        ((AppCompatEditText) findViewCached(R.id.edtWeight))
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                Context context = UserInfoFragment.this.getContext();
                if (context != null) {
                    AppCompatEditText weightField = (AppCompatEditText) UserInfoFragment.this.findViewCached(R.id.edtWeight);
                    Intrinsics.checkExpressionValueIsNotNull(weightField, "edtWeight");
                    AppExtensionsKt.hideKeyboard(context, weightField);
                }
                EditText editText = (AppCompatEditText) UserInfoFragment.this.findViewCached(R.id.edtWeight);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edtWeight");
                // Turning focusability off clears the current focus. Turning it back on lets the
                // field be tapped and focused again.
                editText.setFocusableInTouchMode(false);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(true);
                editText.setFocusable(true);
                return true;
            }
        });
        TextView weightText = (AppCompatEditText) findViewCached(R.id.edtWeight);
        Intrinsics.checkExpressionValueIsNotNull(weightText, "edtWeight");
        weightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Double weight = StringsKt.toDoubleOrNull(String.valueOf(editable));
                boolean hasError;
                if (weight != null) {
                    double enteredWeight = weight;
                    UserInfoFragment userInfoFragment = UserInfoFragment.this;
                    // Both limits come from the weight unit at the moment of the edit.
                    if (!(enteredWeight > AppExtensionsKt.maxWeight(userInfoFragment.getUserInfoViewModel().weightUnit))
                            && !(weight < AppExtensionsKt.minWeight(UserInfoFragment.this.getUserInfoViewModel().weightUnit))) {
                        hasError = false;
                    } else {
                        hasError = true;
                    }
                } else {
                    hasError = true;
                }
                TextView errorView = (TextView) UserInfoFragment.this.findViewCached(R.id.tvErrorWeight);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "tvErrorWeight");
                AppExtensionsKt.setVisible(errorView, hasError);
                TextView goText = (TextView) UserInfoFragment.this.findViewCached(R.id.tvGo);
                Intrinsics.checkExpressionValueIsNotNull(goText, "tvGo");
                goText.setEnabled(!hasError);
                ImageView goIcon = (AppCompatImageView) UserInfoFragment.this.findViewCached(R.id.ivGo);
                Intrinsics.checkExpressionValueIsNotNull(goIcon, "ivGo");
                goIcon.setEnabled(!hasError);
                ImageView goView = (AppCompatImageView) UserInfoFragment.this.findViewCached(R.id.viewGo);
                Intrinsics.checkExpressionValueIsNotNull(goView, "viewGo");
                goView.setEnabled(!hasError);
                if (hasError) {
                    // Resetting to 0 keeps an earlier valid weight from remaining after the text
                    // becomes invalid.
                    UserInfoFragment.this.getUserInfoViewModel().weight = 0.0;
                } else {
                    UserInfoViewModel userInfoViewModel = UserInfoFragment.this.getUserInfoViewModel();
                    // weight cannot be null here, because a null parse always sets hasError.
                    if (weight == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    userInfoViewModel.weight = weight;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
    }

    /**
     * Writes the same unit text to both weight unit labels so they stay in step.
     */
    public final void setUnitLabels(WeightUnit weightUnit) {
        TextView unitLabel = (TextView) findViewCached(R.id.tvUnitWeight);
        Intrinsics.checkExpressionValueIsNotNull(unitLabel, "tvUnitWeight");
        unitLabel.setText(weightUnit.getUnit());
        TextView secondUnitLabel = (TextView) findViewCached(R.id.tvUnitWeight2);
        Intrinsics.checkExpressionValueIsNotNull(secondUnitLabel, "tvUnitWeight2");
        secondUnitLabel.setText(weightUnit.getUnit());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed; clearing the cache makes the
        // next lookup search the new view.
        HashMap cachedViews = this.viewCache;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onViewReleased() {
        HashMap cachedViews = this.viewCache;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Returns the cached view for viewId, or looks it up in the fragment's root view and caches
     * the result. With no root view it returns null and caches nothing. A lookup that finds
     * nothing stores null, which reads as a miss, so the next call searches again.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View foundView = root.findViewById(viewId);
        this.viewCache.put(viewId, foundView);
        return foundView;
    }

    /**
     * The first call creates the picker, which requires an attached fragment.
     */
    public final TimePickerView getTimePickerView() {
        return (TimePickerView) this.pickerViewLazy.getValue();
    }

    /**
     * The first call resolves the view model through Koin by way of UserInfoViewModelProvider.
     */
    public final UserInfoViewModel getUserInfoViewModel() {
        return (UserInfoViewModel) this.userInfoViewModelLazy.getValue();
    }
}
