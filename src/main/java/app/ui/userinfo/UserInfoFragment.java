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

/**
 * Screen that collects the volume unit, weight, weight unit, gender, wake-up time and bed time
 * into UserInfoViewModel. After saving, it goes on to HomeActivity.
 */
public final class UserInfoFragment extends BaseFragment {
    // Always 0; the listeners below only read it.
    public static final int INIT_MARKER;
    public AdListener interstitialListener;
    public HashMap viewCache;
    /**
     * Each of the three selectors gets two items in initListeners, and its first item is selected
     * by default.
     */
    public final SelectionGroup unitSelector = new SelectionGroup();
    public final SelectionGroup weightSelector = new SelectionGroup();
    public final SelectionGroup genderSelector = new SelectionGroup();
    /**
     * NONE does no locking, so this view model must only be read from one thread, normally the
     * main thread.
     */
    public final Lazy userInfoViewModel$delegate;
    public InterstitialAdManager adManager;
    /**
     * Lazy because building the picker calls requireContext(), which throws until the fragment is
     * attached.
     */
    public final Lazy pickerView$delegate;

    static {
        INIT_MARKER = 0;
    }

    public UserInfoFragment() {
        // Passes this fragment as the view model owner, so the view model is scoped to the
        // fragment and not to its activity.
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        userInfoViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new UserInfoViewModelProvider(this, null, null, ownerProvider, null));
        Objects.requireNonNull(InterstitialAdManager.Companion);
        // Read once at construction. Every fragment instance holds the same shared manager.
        adManager = InterstitialAdManager.instance;
        final class PickerViewFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = UserInfoFragment.this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                ConstraintLayout layout = new TimePickerView(context, null, 0, 4, null);
                // Gives the picker an id, because it is added to a ConstraintLayout in code and
                // never comes from XML.
                layout.setId(View.generateViewId());
                return layout;
            }

            public PickerViewFactory() {
                super(0);
            }
        }
        // One picker is built on first use and reused for both the wake-up dialog and the bed-time
        // dialog.
        pickerView$delegate = LazyKt.lazy(new PickerViewFactory());
    }

    /**
     * Shows the shared time picker over the container with the given title and time. Cancelling or
     * picking a time removes it again. Both callers pass a mask of 2.
     */
    public static void showTimePicker$default(UserInfoFragment userInfoFragment, String title, String error, int hour,
            int minute, Function2 onTimePicked, int mask) {
        // Bit 2 of the mask set: the error message defaults to an empty string
        String errorMessage = (mask & 2) != 0 ? "" : null;
        userInfoFragment.getTimePickerView().setTitle(title);
        ViewGroup container = (ConstraintLayout) userInfoFragment.findViewCached(R.id.container);
        Intrinsics.checkExpressionValueIsNotNull(container, "container");
        // Adds the picker only when it is missing. Adding a view that already has a parent throws
        // IllegalStateException.
        if (container.indexOfChild(userInfoFragment.getTimePickerView()) == -1) {
            // -1 is MATCH_PARENT for both width and height, so the picker covers the whole
            // container.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, -1);
            ((ConstraintLayout) userInfoFragment.findViewCached(R.id.container))
                    .addView(userInfoFragment.getTimePickerView(), params);
        }
        TimePickerView timePickerView = userInfoFragment.getTimePickerView();
        TimePickerView.setTimeWithDefaults(timePickerView, hour, minute, false, 4);
        timePickerView.setTitle(title);
        timePickerView.setErrorMessage(errorMessage);
        // The handlers are replaced on every show. A pick therefore always reports to the field
        // that opened the picker.
        userInfoFragment.getTimePickerView().setOnCancel(new RemoveUserInfoViewAction(userInfoFragment));
        userInfoFragment.getTimePickerView().setOnTimePicked(new TimePickedHandler(userInfoFragment, onTimePicked));
    }

    /**
     * Sets up the adaptive banner, the interstitial follow-up, the ad preload and the starting
     * weight.
     */
    @Override
    public void initViews() {
        AdView adView = new AdView(requireContext());
        adView.setAdUnitId(getString(R.string.ads_banner_id));
        Activity activity = getActivity();
        // When the fragment has no activity, the display stays null and the metrics keep the
        // defaults of a new DisplayMetrics.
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
        // If the helper reports a width of zero, the width of the default display is used instead.
        if (screenWidth == 0.0f) {
            screenWidth = (float) displayMetrics.widthPixels;
        }
        // The adaptive banner width is given in dp, so pixels are divided by the density. For
        // example, 1080 px at density 2.75 gives 392 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), (int) (screenWidth / density));
        Intrinsics.checkExpressionValueIsNotNull(adSize, "AdSize.getCurrentOrienta\u2026rAdSize(context, adWidth)");
        adView.setAdSize(adSize);
        ((FrameLayout) findViewCached(R.id.adConstrain)).addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(builder));
        adView.setAdListener(new AdEventLogger());
        // Kept in a field so the isGo observer can pass it to showAd. When this listener runs, the
        // screen opens HomeActivity.
        interstitialListener = new AdListener() {
            @Override
            public void onAdClosed() {
                ActivityResultHandler activityResultHandler = UserInfoFragment.this;
                Intrinsics.checkParameterIsNotNull(activityResultHandler, "context");
                Intent intent = new Intent(activityResultHandler.getHostContext(), HomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(268468224);
                activityResultHandler.startActivity(intent);
            }
        };
        this.adManager.loadAd();
        ((AppCompatEditText) findViewCached(R.id.edtWeight)).setText("50");
        // Also set directly, so the view model holds 50 even if no text watcher has run yet.
        getUserInfoViewModel().weight = 50.0;
        ((RecyclerView) findViewCached(R.id.rcvWeight)).scrollToPosition(0);
    }

    @Override
    public void initData() {
        ((TextView) findViewCached(R.id.tvTimeWakeUp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserInfoFragment userInfoFragment = UserInfoFragment.this;
                int marker = UserInfoFragment.INIT_MARKER;
                TimeOfDay wakeUpTime = userInfoFragment.getUserInfoViewModel().schedule.wakeupTime;
                String title = userInfoFragment.getString(R.string.dialog_title_time_to_wake_up);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.dialog_title_time_to_wake_up)");
                final class WakeUpTimePicked extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object o, Object o1) {
                        int hour = ((Number) o).intValue();
                        int minute = ((Number) o1).intValue();
                        TextView textView = (TextView) UserInfoFragment.this.findViewCached(R.id.tvTimeWakeUp);
                        // The label and the view model are updated together, so the shown time is
                        // the time that gets saved.
                        textView.setText(OutlineSupport.newCheckedBuilder(textView, "tvTimeWakeUp")
                                .append(AppExtensionsKt.twoDigits(hour)).append(':')
                                .append(AppExtensionsKt.twoDigits(minute)).toString());
                        // Changes the shared TimeOfDay in place. The next time the picker opens,
                        // it starts from this time.
                        TimeOfDay time = UserInfoFragment.this.getUserInfoViewModel().schedule.wakeupTime;
                        time.hour = hour;
                        time.minute = minute;
                        return Unit.INSTANCE;
                    }

                    public WakeUpTimePicked() {
                        super(2);
                    }
                }
                // Mask 2 makes the picker show an empty error message.
                UserInfoFragment.showTimePicker$default(userInfoFragment, title, null, wakeUpTime.hour,
                        wakeUpTime.minute, new WakeUpTimePicked(), 2);
            }
        });
        ((TextView) findViewCached(R.id.tvBedTime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserInfoFragment userInfoFragment = UserInfoFragment.this;
                int marker = UserInfoFragment.INIT_MARKER;
                TimeOfDay bedTime = userInfoFragment.getUserInfoViewModel().schedule.bedTime;
                String title = userInfoFragment.getString(R.string.dialog_pick_bed_time);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.dialog_pick_bed_time)");
                final class BedTimePicked extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object o, Object o1) {
                        int hour = ((Number) o).intValue();
                        int minute = ((Number) o1).intValue();
                        TextView textView = (TextView) UserInfoFragment.this.findViewCached(R.id.tvBedTime);
                        textView.setText(OutlineSupport.newCheckedBuilder(textView, "tvBedTime")
                                .append(AppExtensionsKt.twoDigits(hour)).append(':')
                                .append(AppExtensionsKt.twoDigits(minute)).toString());
                        // Changes the bed TimeOfDay in place, the same way as for the wake-up
                        // time.
                        TimeOfDay time = UserInfoFragment.this.getUserInfoViewModel().schedule.bedTime;
                        time.hour = hour;
                        time.minute = minute;
                        return Unit.INSTANCE;
                    }

                    public BedTimePicked() {
                        super(2);
                    }
                }
                UserInfoFragment.showTimePicker$default(userInfoFragment, title, null, bedTime.hour, bedTime.minute,
                        new BedTimePicked(), 2);
            }
        });
        ((AppCompatImageView) findViewCached(R.id.viewGo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserInfoFragment userInfoFragment = UserInfoFragment.this;
                int marker = UserInfoFragment.INIT_MARKER;
                UserInfoViewModel userInfoViewModel = userInfoFragment.getUserInfoViewModel();
                Objects.requireNonNull(userInfoViewModel);
                // The save runs as a coroutine and returns at once. Navigation waits for isGo, not
                // for this call.
                AppExtensionsKt.launchIo(continuation -> new SaveUserInfoJob(userInfoViewModel).run(continuation));
                Context context = UserInfoFragment.this.getContext();
                if (context != null) {
                    AppExtensionsKt.hideKeyboard(context);
                }
            }
        });
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        getUserInfoViewModel().isGo.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean isGo = (Boolean) o;
                Intrinsics.checkExpressionValueIsNotNull(isGo, "isGo");
                // Only a true value moves on. A false value is ignored.
                if (isGo) {
                    UserInfoFragment userInfoFragment = UserInfoFragment.this;
                    // If showAd returns false, navigation happens here at once. Otherwise it is
                    // left to interstitialListener.
                    if (!userInfoFragment.adManager.showAd(userInfoFragment.interstitialListener)) {
                        UserInfoFragment fragment = UserInfoFragment.this;
                        Intrinsics.checkParameterIsNotNull(fragment, "context");
                        Intent intent = new Intent(fragment.getHostContext(), HomeActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        intent.addFlags(268468224);
                        fragment.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Builds the three two-option selectors and sets their default choices. Then it wires the
     * weight field's checks.
     */
    @Override
    public void initListeners() {
        SelectionGroup selectionGroup = this.unitSelector;
        SelectionGroup.SelectionItem selectionItem = new SelectionGroup.SelectionItem();
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(R.id.ivUnitMl);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "ivUnitMl");
        selectionItem.addLinkedView(appCompatImageView);
        selectionGroup.addRadio(selectionItem);
        SelectionGroup.SelectionItem selectionItem2 = new SelectionGroup.SelectionItem();
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewCached(R.id.ivUnitFlOz);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "ivUnitFlOz");
        selectionItem2.addLinkedView(appCompatImageView2);
        selectionGroup.addRadio(selectionItem2);
        SelectionGroup selectionGroup3 = this.unitSelector;
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) findViewCached(R.id.ivUnitMl);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView3, "ivUnitMl");
        // ml starts selected. The click listeners pass 0 for ml and 1 for fl oz.
        selectionGroup3.updateSelection(appCompatImageView3);
        ((LinearLayoutCompat) findViewCached(R.id.lnUnitMl)).setOnClickListener(new UnitClickListener(0, this));
        ((LinearLayoutCompat) findViewCached(R.id.lnUnitFlOz)).setOnClickListener(new UnitClickListener(1, this));
        SelectionGroup selectionGroup4 = this.weightSelector;
        SelectionGroup.SelectionItem selectionItem3 = new SelectionGroup.SelectionItem();
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) findViewCached(R.id.ivUnitKg);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView4, "ivUnitKg");
        selectionItem3.addLinkedView(appCompatImageView4);
        selectionGroup4.addRadio(selectionItem3);
        SelectionGroup.SelectionItem selectionItem4 = new SelectionGroup.SelectionItem();
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) findViewCached(R.id.ivUnitLbs);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView5, "ivUnitLbs");
        selectionItem4.addLinkedView(appCompatImageView5);
        selectionGroup4.addRadio(selectionItem4);
        SelectionGroup selectionGroup6 = this.weightSelector;
        AppCompatImageView appCompatImageView6 = (AppCompatImageView) findViewCached(R.id.ivUnitKg);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView6, "ivUnitKg");
        // kg starts selected. The click listeners pass 0 for kg and 1 for lbs.
        selectionGroup6.updateSelection(appCompatImageView6);
        ((LinearLayoutCompat) findViewCached(R.id.lnUnitKg)).setOnClickListener(new WeightUnitClickListener(0, this));
        ((LinearLayoutCompat) findViewCached(R.id.lnUnitLbs)).setOnClickListener(new WeightUnitClickListener(1, this));
        SelectionGroup selectionGroup7 = this.genderSelector;
        SelectionGroup.SelectionItem selectionItem5 = new SelectionGroup.SelectionItem();
        AppCompatImageView appCompatImageView7 = (AppCompatImageView) findViewCached(R.id.ivMale);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView7, "ivMale");
        selectionItem5.addLinkedView(appCompatImageView7);
        selectionGroup7.addRadio(selectionItem5);
        SelectionGroup.SelectionItem selectionItem6 = new SelectionGroup.SelectionItem();
        AppCompatImageView appCompatImageView8 = (AppCompatImageView) findViewCached(R.id.ivFemale);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView8, "ivFemale");
        selectionItem6.addLinkedView(appCompatImageView8);
        selectionGroup7.addRadio(selectionItem6);
        SelectionGroup selectionGroup9 = this.genderSelector;
        AppCompatImageView appCompatImageView9 = (AppCompatImageView) findViewCached(R.id.ivMale);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView9, "ivMale");
        // Male starts selected. The click listeners pass 0 for male and 1 for female.
        selectionGroup9.updateSelection(appCompatImageView9);
        ((AppCompatImageView) findViewCached(R.id.ivMale)).setOnClickListener(new GenderClickListener(0, this));
        ((AppCompatImageView) findViewCached(R.id.ivFemale)).setOnClickListener(new GenderClickListener(1, this));
        // The unit labels follow the view model's current unit, not the default selection above.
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
                // Turning focusability off and then back on drops focus from the field, while
                // leaving it focusable for the next tap.
                editText.setFocusableInTouchMode(false);
                EditText editText1 = (AppCompatEditText) UserInfoFragment.this.findViewCached(R.id.edtWeight);
                Intrinsics.checkExpressionValueIsNotNull(editText1, "edtWeight");
                editText1.setFocusable(false);
                EditText editText2 = (AppCompatEditText) UserInfoFragment.this.findViewCached(R.id.edtWeight);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "edtWeight");
                editText2.setFocusableInTouchMode(true);
                EditText editText3 = (AppCompatEditText) UserInfoFragment.this.findViewCached(R.id.edtWeight);
                Intrinsics.checkExpressionValueIsNotNull(editText3, "edtWeight");
                editText3.setFocusable(true);
                // Returning true consumes the editor action, so nothing else handles it.
                return true;
            }
        });
        TextView weightText = (AppCompatEditText) findViewCached(R.id.edtWeight);
        Intrinsics.checkExpressionValueIsNotNull(weightText, "edtWeight");
        weightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or non-numeric text parses to null and counts as an error.
                Double weight = StringsKt.toDoubleOrNull(String.valueOf(editable));
                boolean hasError;
                if (weight != null) {
                    double doubleValue = weight;
                    UserInfoFragment userInfoFragment = UserInfoFragment.this;
                    int marker = UserInfoFragment.INIT_MARKER;
                    // The bounds depend on the current weight unit. A value equal to either bound
                    // is accepted.
                    if (!(doubleValue > AppExtensionsKt.maxWeight(userInfoFragment.getUserInfoViewModel().weightUnit))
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
                // The Go text, icon and button are always enabled or disabled together.
                goText.setEnabled(!hasError);
                ImageView goIcon = (AppCompatImageView) UserInfoFragment.this.findViewCached(R.id.ivGo);
                Intrinsics.checkExpressionValueIsNotNull(goIcon, "ivGo");
                goIcon.setEnabled(!hasError);
                ImageView goView = (AppCompatImageView) UserInfoFragment.this.findViewCached(R.id.viewGo);
                Intrinsics.checkExpressionValueIsNotNull(goView, "viewGo");
                goView.setEnabled(!hasError);
                // An invalid entry stores 0, so the last valid weight is not kept.
                if (hasError) {
                    UserInfoFragment.this.getUserInfoViewModel().weight = 0.0;
                } else {
                    UserInfoViewModel userInfoViewModel = UserInfoFragment.this.getUserInfoViewModel();
                    // This branch cannot be reached, because no error means the text parsed to a
                    // number.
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
     * Both weight labels show the same unit text. Call this again whenever the unit changes.
     */
    public final void setUnitLabels(WeightUnit weightUnit) {
        TextView textView = (TextView) findViewCached(R.id.tvUnitWeight);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvUnitWeight");
        textView.setText(weightUnit.getUnit());
        TextView textView2 = (TextView) findViewCached(R.id.tvUnitWeight2);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvUnitWeight2");
        textView2.setText(weightUnit.getUnit());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing the cache keeps the next
        // view from receiving stale instances.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onViewReleased() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches view lookups by id. It returns null while there is no view. An id that is not found
     * is looked up again, because a cached null reads as a miss.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    /**
     * The first call builds the picker and needs an attached context.
     */
    public final TimePickerView getTimePickerView() {
        return (TimePickerView) this.pickerView$delegate.getValue();
    }

    /**
     * The first call creates the view model through Koin. Because the lazy mode is NONE, calls
     * must come from a single thread.
     */
    public final UserInfoViewModel getUserInfoViewModel() {
        return (UserInfoViewModel) this.userInfoViewModel$delegate.getValue();
    }
}
