/*
 * Base of the single-number editors. The constructor inflates the subclass layout into this view,
 * then wires a text watcher and the OK and Cancel buttons. Subclasses supply parse and errorText,
 * and callers set onChange and onCancel. The layout must contain the edit field plus tvError, tvOK
 * and tvCancel.
 */
package app.drink.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorvetor.drinkwater.R;

import java.util.HashMap;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One-number editor of AdjustWaterDialog (weight, adjustment, sports). OK is enabled only while
 * parse accepts the text, else tvError shows errorText; OK hands the accepted number to onChange,
 * Cancel runs onCancel, and both hide the keyboard.
 */
public abstract class NumberEditView extends TouchBlockLayout {
    public Function0<Unit> onCancel;
    public Function1<? super Number, Unit> onChange;
    public final HashMap<Integer, View> viewCache = new HashMap<>();
    public final AppCompatEditText editText;

    public NumberEditView(final Context context, int layoutId, int editTextId) {
        super(context, null, 0);
        View.inflate(context, layoutId, this);
        editText = (AppCompatEditText) findCachedViewById(editTextId);
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including text set in code, so any subclass state that parse
                // reads must be set before the text. Until the first change, tvError and OK keep
                // their state from the layout.
                boolean valid = parse(String.valueOf(editable)) != null;
                TextView tvError = (TextView) findCachedViewById(R.id.tvError);
                // The error text is refreshed even while hidden, so it is already current when the
                // field becomes invalid.
                tvError.setText(errorText());
                AppExtensionsKt.setVisible(tvError, !valid);
                findCachedViewById(R.id.tvOK).setEnabled(valid);
            }
        });
        findCachedViewById(R.id.tvCancel).setOnClickListener(view -> {
            AppExtensionsKt.hideKeyboard(context, editText);
            if (onCancel != null) {
                onCancel.invoke();
            }
        });
        findCachedViewById(R.id.tvOK).setOnClickListener(view -> {
            // OK parses the text again rather than relying on its enabled state. An invalid value
            // leaves the keyboard up and calls nothing.
            Number value = parse(String.valueOf(editText.getText()));
            if (value == null) {
                return;
            }
            AppExtensionsKt.hideKeyboard(context, editText);
            if (onChange != null) {
                onChange.invoke(value);
            }
        });
    }

    // The entered number, or null when the text is not an accepted value.
    protected abstract Number parse(String text);

    // The accepted range, shown while the text is not accepted.
    protected abstract String errorText();

    public final void setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }

    // Looks up a child view by id, caching the result
    public View findCachedViewById(int id) {
        // A missing view is stored as null and reads back as missing, so ids absent from the
        // layout are searched again on every call. A view that was found stays cached under its
        // id.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
