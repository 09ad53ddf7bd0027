package app.drink.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorvetor.drinkwater.R;

import java.util.HashMap;

import app.database.converter.WaterUnit;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Adjustment editor of AdjustWaterDialog: a signed amount added to the other parts of the target,
 * in the water unit given to setValues. OK is enabled only while the target stays above zero with
 * the entered amount, and hands that amount to onChangeAdjustment.
 */
public final class AdjustmentView extends TouchBlockLayout {
    public Function0<Unit> onCancel;
    public Function1<? super Number, Unit> onChangeAdjustment;
    // The target without the adjustment, in unit.
    public double otherParts;
    public WaterUnit unit = WaterUnit.ML;
    public HashMap<Integer, View> viewCache;

    public AdjustmentView(Context context) {
        this(context, null, 0, 6, null);
    }

    public AdjustmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AdjustmentView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AdjustmentView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_update_adjustment, this);
        final AppCompatEditText edtAdjustment = (AppCompatEditText) findCachedViewById(R.id.edtAdjustment);
        edtAdjustment.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                boolean valid = parseAdjustment() != null;
                TextView tvError = (TextView) findCachedViewById(R.id.tvError);
                tvError.setText("> " + AppExtensionsKt.formatWaterWithUnit(-otherParts, unit));
                AppExtensionsKt.setVisible(tvError, !valid);
                findCachedViewById(R.id.tvOK).setEnabled(valid);
            }
        });
        findCachedViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppExtensionsKt.hideKeyboard(context, edtAdjustment);
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }
        });
        findCachedViewById(R.id.tvOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Double adjustment = parseAdjustment();
                if (adjustment == null) {
                    return;
                }
                AppExtensionsKt.hideKeyboard(context, edtAdjustment);
                if (onChangeAdjustment != null) {
                    onChangeAdjustment.invoke(adjustment);
                }
            }
        });
    }

    // The entered amount, or null when it is not a number or would leave no positive target.
    private Double parseAdjustment() {
        Double adjustment = StringsKt.toDoubleOrNull(String.valueOf(((AppCompatEditText) findCachedViewById(R.id.edtAdjustment)).getText()));
        if (adjustment == null || otherParts + adjustment <= 0.0d) {
            return null;
        }
        return adjustment;
    }

    /**
     * total and adjustment are the target and its current adjustment in unit; the field is
     * prefilled with the adjustment.
     */
    public final void setValues(double total, double adjustment, WaterUnit unit) {
        this.otherParts = total - adjustment;
        this.unit = unit;
        ((TextView) findCachedViewById(R.id.tvUnit)).setText(unit.getUnit());
        ((AppCompatEditText) findCachedViewById(R.id.edtAdjustment)).setText(AppExtensionsKt.formatWater(adjustment, unit));
    }

    public final void setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }

    public final void setOnChangeAdjustment(Function1<? super Number, Unit> onChangeAdjustment) {
        this.onChangeAdjustment = onChangeAdjustment;
    }

    // Looks up a child view by id, caching the result
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
