/*
 * Edits one logged drink: it shows the cup image, the amount in the user's chosen water unit and
 * the time. From there the user can save a new amount, pick a new time, delete the entry or
 * cancel. Every outcome goes to the EditCupListener given to setOnActionEditCup. The amount field
 * is checked on each edit, which shows or hides the error text and enables or disables OK.
 * setDrinkInfo binds an entry and wires the buttons with closures over it; Save and time picking
 * change that entry in place before the listener sees it. The time picker is created lazily once
 * and is attached to the container only while open.
 */
package app.drink.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ToastDuration;
import app.common.ToastHelper;
import app.database.converter.WaterUnit;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.model.catalog.DrinkInfo;
import app.settings.AppSettings;
import app.ui.AssetUtils;
import app.ui.ImageLoader;
import app.ui.TimeOfDay;
import com.dorvetor.drinkwater.R;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class EditCupView extends TouchBlockLayout {
    /**
     * Built by TimePickerFactory on the first getTimePicker call and reused on every later open.
     */
    public final Lazy<TimePickerView> timePickerView;
    public EditCupListener listener;

    /**
     * Last entry bound by setDrinkInfo; Delete acts only once this is non-null, but the handlers
     * pass the entry captured when they were wired.
     */
    public DrinkInfo drinkInfo;
    public HashMap<Integer, View> viewCache;

    public EditCupView(Context context) {
        this(context, null, 0, 6, null);
    }

    public EditCupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public EditCupView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public EditCupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only the factory is stored here; no picker exists until getTimePicker is first called.
        timePickerView = LazyKt.lazy(new TimePickerFactory(context));

        // Inflation must come before the lookups below, which cache what they find.
        View.inflate(context, R.layout.dialog_edit_cup, this);

        AppCompatEditText edtCapacity = (AppCompatEditText) findCachedViewById(R.id.edtCapacity);

        edtCapacity.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text parses as null and is checked as 0.0, so the OK
                // button's state always follows the range test.
                Double capacity = StringsKt.toDoubleOrNull(String.valueOf(s));

                double amount = capacity == null ? 0.0 : capacity.doubleValue();
                if (AppExtensionsKt.isInWaterRange(amount)) {
                    TextView tvError = (TextView) EditCupView.this.findCachedViewById(R.id.tvError);
                    tvError.setVisibility(View.GONE);

                    TextView tvOK = (TextView) EditCupView.this.findCachedViewById(R.id.tvOK);
                    tvOK.setEnabled(true);
                } else {
                    TextView tvError = (TextView) EditCupView.this.findCachedViewById(R.id.tvError);
                    tvError.setVisibility(View.VISIBLE);

                    TextView tvOK = (TextView) EditCupView.this.findCachedViewById(R.id.tvOK);
                    tvOK.setEnabled(false);
                }
            }
        });
    }

    public final void setOnActionEditCup(EditCupListener listener) {
        this.listener = listener;
    }

    public final EditCupListener getOnActionEditCup() {
        return listener;
    }

    private final TimePickerView getTimePicker() {
        return (TimePickerView) timePickerView.getValue();
    }

    /**
     * A touch that reaches this view itself counts as a cancel: the listener is told and the
     * keyboard hidden. Returning true consumes the event so nothing under the view receives it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        EditCupListener listener = this.listener;
        if (listener != null) {
            listener.onCancel();
        }

        Context context = getContext();
        AppExtensionsKt.hideKeyboard(context);

        return true;
    }

    @SuppressLint("SetTextI18n")
    public final void setDrinkInfo(final DrinkInfo drinkInfoUI) {
        this.drinkInfo = drinkInfoUI;

        final WaterUnit appWaterUnit = AppSettings.INSTANCE.getWaterUnit();

        TextView tvError = (TextView) findCachedViewById(R.id.tvError);
        // The error text states the allowed range in the current unit, with the minimum formatted
        // without a unit and the maximum with one.
        tvError.setText(getContext().getString(R.string.warning_range_water) + ' ' +
                AppExtensionsKt.formatWater(AppExtensionsKt.minWaterCapacity(), appWaterUnit) + ' ' +
                getContext().getString(R.string.warning_range_water_to) + ' ' +
                AppExtensionsKt.formatWaterWithUnit(AppExtensionsKt.maxWaterCapacity(), appWaterUnit) + '!');

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context context = getContext();

        AppCompatImageView ivCup = (AppCompatImageView) findCachedViewById(R.id.ivCup);

        Context heightContext = getContext();
        // The image is requested at 85 dp on each side; at a density of 3 that is 255 px.
        int height = (int) AppExtensionsKt.dpToPx(heightContext, 85f);

        Context widthContext = getContext();
        int width = (int) AppExtensionsKt.dpToPx(widthContext, 85f);

        String url = AssetUtils.assetUrl(drinkInfoUI.imageCup);

        ImageLoader.loadImage(imageLoader, context, null, ivCup, url, width, height, 0, false, true, false, null, false, null, 7874);

        AppCompatEditText edtCapacity = (AppCompatEditText) findCachedViewById(R.id.edtCapacity);

        // Any editor action only hides the keyboard; returning true marks the action handled.
        edtCapacity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actonId, KeyEvent event) {
                Context context = EditCupView.this.getContext();
                AppExtensionsKt.hideKeyboard(context);
                return true;
            }

        });

        AppCompatEditText capacityFocusField = (AppCompatEditText) EditCupView.this.findCachedViewById(R.id.edtCapacity);

        capacityFocusField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean newHasFocus) {
                // The keyboard is hidden when the amount field loses focus.
                if (!newHasFocus) {
                    Context context = EditCupView.this.getContext();
                    AppExtensionsKt.hideKeyboard(context);
                }
            }
        });

        TextView tvUnit = (TextView) EditCupView.this.findCachedViewById(R.id.tvUnit);

        tvUnit.setText(appWaterUnit.getUnit());

        AppCompatEditText capacityField = (AppCompatEditText) EditCupView.this.findCachedViewById(R.id.edtCapacity);

        // getCapacity picks the value for the current unit. Setting the field's text also fires
        // the TextWatcher, so the error text and OK button reflect the loaded amount at once.
        double capacity = drinkInfoUI.getCapacity(appWaterUnit);
        String formatWater = AppExtensionsKt.formatWater(capacity, appWaterUnit);

        capacityField.setText(formatWater);

        TextView tvTimeDrink = (TextView) EditCupView.this.findCachedViewById(R.id.tvTimeDrink);

        String formatTime = drinkInfoUI.time.format();
        tvTimeDrink.setText(formatTime);

        // Listener
        AppCompatImageView ivDelete = (AppCompatImageView) EditCupView.this.findCachedViewById(R.id.ivDelete);

        final class DeleteAction extends Lambda<Unit> implements Function1<View, Unit> {

            DeleteAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                // Delete does nothing until an entry has been bound through drinkInfo.
                if (EditCupView.this.drinkInfo != null) {
                    Context context = EditCupView.this.getContext();

                    AppExtensionsKt.hideKeyboard(context);

                    EditCupView.EditCupListener listener = EditCupView.this.getOnActionEditCup();
                    if (listener != null) {
                        listener.onDelete(drinkInfoUI);
                    }
                }

                return Unit.INSTANCE;
            }
        }

        AppExtensionsKt.setOnClickNoDoubleClick(ivDelete, new DeleteAction());

        TextView tvCancel = (TextView) EditCupView.this.findCachedViewById(R.id.tvCancel);

        final class CancelAction extends Lambda<Unit> implements Function1<View, Unit> {

            CancelAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Context context = EditCupView.this.getContext();

                AppExtensionsKt.hideKeyboard(context);

                EditCupView.EditCupListener listener = EditCupView.this.getOnActionEditCup();
                if (listener != null) {
                    listener.onCancel();
                }

                return Unit.INSTANCE;
            }
        }

        AppExtensionsKt.setOnClickNoDoubleClick(tvCancel, new CancelAction());

        TextView tvOK = (TextView) EditCupView.this.findCachedViewById(R.id.tvOK);

        final class SaveAction extends Lambda<Unit> implements Function1<View, Unit> {

            SaveAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Context context = EditCupView.this.getContext();

                AppExtensionsKt.hideKeyboard(context);

                AppCompatEditText edtCapacity = (AppCompatEditText) EditCupView.this.findCachedViewById(R.id.edtCapacity);

                // An amount that does not parse shows a toast and leaves the entry and the
                // listener untouched.
                Double capacityNew = StringsKt.toDoubleOrNull(String.valueOf(edtCapacity.getText()));
                if (capacityNew == null) {
                    ToastHelper.Companion.show(EditCupView.this.getContext(), R.string.warning_enter_water, ToastDuration.SHORT);
                } else {
                    DrinkInfo drinkModel = drinkInfoUI;

                    // The typed number is read in the current app unit and converted into both
                    // units, so the ML and FL_OZ fields stay consistent; conversion into the same
                    // unit keeps the typed value.
                    double capacityMl = AppExtensionsKt.convertWater(capacityNew, appWaterUnit, WaterUnit.ML);
                    double capacityFlOz = AppExtensionsKt.convertWater(capacityNew, appWaterUnit, WaterUnit.FL_OZ);

                    // The bound entry is changed in place before onSave, and the listener receives
                    // that same object.
                    drinkModel.capacityMl = capacityMl;
                    drinkModel.capacityFlOz = capacityFlOz;

                    EditCupView.EditCupListener listener = EditCupView.this.getOnActionEditCup();
                    if (listener != null) {
                        listener.onSave(drinkInfoUI);
                    }
                }

                return Unit.INSTANCE;
            }

        }

        AppExtensionsKt.setOnClickNoDoubleClick(tvOK, new SaveAction());

        TextView timeRow = (TextView) EditCupView.this.findCachedViewById(R.id.tvTimeDrink);

        final class TimeAction extends Lambda<Unit> implements Function1<View, Unit> {

            TimeAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                final ConstraintLayout container = (ConstraintLayout) EditCupView.this.findCachedViewById(R.id.container);

                TimePickerView timePickerView = getTimePicker();
                // The single lazy picker is attached over the container; both of its callbacks
                // below detach it again.
                AppExtensionsKt.addViewMatchParent(container, timePickerView);

                Context context = EditCupView.this.getContext();

                AppExtensionsKt.hideKeyboard(context);

                Calendar calendar = Calendar.getInstance();

                String formatDate = AppExtensionsKt.formatDate(calendar, "yyyy-MM-dd");
                // This is true only when the entry's date string exactly equals today's date in
                // yyyy-MM-dd form; it is passed to setTime with the entry's hour and minute.
                boolean isDrinkToday = Intrinsics.areEqual(formatDate, drinkInfoUI.date);

                TimePickerView timePicker = getTimePicker();
                TimeOfDay time = drinkInfoUI.time;

                timePicker.setTime(time.hour, time.minute, isDrinkToday);

                View viewContent = (ConstraintLayout) EditCupView.this.findCachedViewById(R.id.viewContent);
                // INVISIBLE hides the content but keeps its space in the layout, unlike GONE.
                viewContent.setVisibility(View.INVISIBLE);

                final class ShowContentAction extends Lambda<Unit> implements Function0<Unit> {
                    ShowContentAction() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        ConstraintLayout viewContent = (ConstraintLayout) EditCupView.this.findCachedViewById(R.id.viewContent);

                        viewContent.setVisibility(View.VISIBLE);

                        TimePickerView dialogTime = getTimePicker();

                        container.removeView(dialogTime);
                        return Unit.INSTANCE;
                    }
                }

                // Both callbacks are set again on each open, so they refer to this open's
                // container and the entry bound when the row was wired.
                getTimePicker().setOnCancel(new ShowContentAction());

                final class UpdateTimeAction extends Lambda<Unit> implements Function1<TimeOfDay, Unit> {

                    UpdateTimeAction() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(TimeOfDay it) {
                        String time = it.format();

                        TextView tvTimeDrink = (TextView) EditCupView.this.findCachedViewById(R.id.tvTimeDrink);

                        tvTimeDrink.setText(time);

                        // The entry takes the new time at once; Save rewrites only the amounts.
                        drinkInfoUI.time = new TimeOfDay(it.hour, it.minute);

                        ConstraintLayout viewContent = (ConstraintLayout) EditCupView.this.findCachedViewById(R.id.viewContent);

                        viewContent.setVisibility(View.VISIBLE);

                        TimePickerView dialogTime = getTimePicker();

                        container.removeView(dialogTime);
                        return Unit.INSTANCE;
                    }
                }

                getTimePicker().setOnTimePicked(new UpdateTimeAction());

                return Unit.INSTANCE;
            }
        }

        AppExtensionsKt.setOnClickNoDoubleClick(timeRow, new TimeAction());
    }

    // Looks up a child view by id, caching the result
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is stored too, but it reads back as null, so a missing id is searched
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public View findCachedView(int id) {
        return findCachedViewById(id);
    }

    /** Closes a shown time picker as its Cancel does, so the editor opens next on its content. */
    public final void closeTimePicker() {
        // The isInitialized check avoids building a picker just to close it. A parent means it is
        // attached, which only the time row does, and that same handler set the onCancel run here.
        if (timePickerView.isInitialized() && getTimePicker().getParent() != null) {
            getTimePicker().getOnCancel().invoke();
        }
    }

    /**
     * Static access to the picker; calling it creates the picker if it does not exist yet.
     */
    public static TimePickerView timePickerOf(EditCupView view) {
        return view.getTimePicker();
    }

    /**
     * onCancel comes from the Cancel button or a touch on this view; onDelete and onSave receive
     * the bound entry, and for onSave it already carries the converted amounts.
     */
    public interface EditCupListener {
        void onCancel();

        void onDelete(DrinkInfo drinkModel);

        void onSave(DrinkInfo drinkModel);
    }
}
