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

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Sports editor of AdjustWaterDialog: minutes of sport a day. OK is enabled only while the text is
 * a whole number of minutes from 0 to a full day, and hands it to onChangeSports.
 */
public final class SportsView extends TouchBlockLayout {
    // Minutes in a day
    public static final int MAX_MINUTES = 1440;
    public Function0<Unit> onCancel;
    public Function1<? super Number, Unit> onChangeSports;
    public HashMap<Integer, View> viewCache;

    public SportsView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SportsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SportsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SportsView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_update_sports, this);
        final AppCompatEditText edtSports = (AppCompatEditText) findCachedViewById(R.id.edtSports);
        edtSports.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                boolean valid = parseSports() != null;
                TextView tvError = (TextView) findCachedViewById(R.id.tvError);
                tvError.setText("0 - " + MAX_MINUTES + " " + getContext().getString(R.string.minutes_space));
                AppExtensionsKt.setVisible(tvError, !valid);
                findCachedViewById(R.id.tvOK).setEnabled(valid);
            }
        });
        findCachedViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppExtensionsKt.hideKeyboard(context, edtSports);
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }
        });
        findCachedViewById(R.id.tvOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer sports = parseSports();
                if (sports == null) {
                    return;
                }
                AppExtensionsKt.hideKeyboard(context, edtSports);
                if (onChangeSports != null) {
                    onChangeSports.invoke(sports);
                }
            }
        });
    }

    // The entered minutes, or null when they are not a whole number from 0 to MAX_MINUTES.
    private Integer parseSports() {
        Integer sports = StringsKt.toIntOrNull(String.valueOf(((AppCompatEditText) findCachedViewById(R.id.edtSports)).getText()));
        if (sports == null || sports < 0 || sports > MAX_MINUTES) {
            return null;
        }
        return sports;
    }

    // Prefills the field with the current minutes.
    public final void setSports(int minutes) {
        ((AppCompatEditText) findCachedViewById(R.id.edtSports)).setText(String.valueOf(minutes));
    }

    public final void setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }

    public final void setOnChangeSports(Function1<? super Number, Unit> onChangeSports) {
        this.onChangeSports = onChangeSports;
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
