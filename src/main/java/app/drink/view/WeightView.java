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

import app.database.converter.WeightUnit;
import app.settings.AppSettings;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Weight editor of AdjustWaterDialog. The dialog fills edtWeight and tvWeightUnit; OK is enabled
 * only while the text is a weight within the bounds of the current weight unit, and hands that
 * value, in that unit, to onChangeWeight.
 */
public final class WeightView extends TouchBlockLayout {
    public Function0<Unit> onCancel;
    public Function1<? super Number, Unit> onChangeWeight;
    public HashMap<Integer, View> viewCache;

    public WeightView(Context context) {
        this(context, null, 0, 6, null);
    }

    public WeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public WeightView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public WeightView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_update_weight, this);
        final AppCompatEditText edtWeight = (AppCompatEditText) findCachedViewById(R.id.edtWeight);
        edtWeight.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                WeightUnit unit = AppSettings.INSTANCE.getWeightUnit();
                boolean valid = parseWeight() != null;
                TextView tvError = (TextView) findCachedViewById(R.id.tvError);
                tvError.setText(AppExtensionsKt.minWeight(unit) + " - " + AppExtensionsKt.maxWeight(unit) + " " + unit.getUnit());
                AppExtensionsKt.setVisible(tvError, !valid);
                findCachedViewById(R.id.tvOK).setEnabled(valid);
            }
        });
        findCachedViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppExtensionsKt.hideKeyboard(context, edtWeight);
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }
        });
        findCachedViewById(R.id.tvOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Double weight = parseWeight();
                if (weight == null) {
                    return;
                }
                AppExtensionsKt.hideKeyboard(context, edtWeight);
                if (onChangeWeight != null) {
                    onChangeWeight.invoke(weight);
                }
            }
        });
    }

    // The entered weight, or null when it is not a number within the unit's bounds.
    private Double parseWeight() {
        WeightUnit unit = AppSettings.INSTANCE.getWeightUnit();
        Double weight = StringsKt.toDoubleOrNull(String.valueOf(((AppCompatEditText) findCachedViewById(R.id.edtWeight)).getText()));
        if (weight == null || weight < AppExtensionsKt.minWeight(unit) || weight > AppExtensionsKt.maxWeight(unit)) {
            return null;
        }
        return weight;
    }

    public final void setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }

    public final void setOnChangeWeight(Function1<? super Number, Unit> onChangeWeight) {
        this.onChangeWeight = onChangeWeight;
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
