/*
 * A touch-blocking panel for editing an interval typed as a whole number, with Cancel and OK
 * handled by TimeClickListener through the getters here. setTime writes a value into the field. A
 * text watcher reparses the field on each edit, showing an error and disabling OK unless the value
 * lies between 20 and 180 inclusive. Child views are found through a lazily built id cache.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimeEditView extends TouchBlockLayout {

  public Function0<Unit> onCancel;
  public Function1<? super Integer, Unit> onChangeTime;

  public final void setTime(int time) {
    ((AppCompatEditText) findChild(R.id.edtInterval)).setText(String.valueOf(time));
  }

  public final Function0<Unit> getOnCancel() {
    return this.onCancel;
  }

  public final Function1<Integer, Unit> getOnChangeTime() {
    return (Function1<Integer, Unit>) this.onChangeTime;
  }

  public final void setOnCancel(Function0<Unit> onCancel) {
    this.onCancel = onCancel;
  }

  public final void setOnChangeTime(Function1<? super Integer, Unit> onChangeTime) {
    this.onChangeTime = onChangeTime;
  }

  public TimeEditView(Context context) {
    // Mask 6 defaults both the attribute set and the style attribute, to null and 0.
    this(context, null, 0, 6, null);
  }

  public TimeEditView(Context context, AttributeSet attributeSet) {
    // Mask 4 keeps the given attribute set and defaults only defStyleAttr to 0.
    this(context, attributeSet, 0, 4, null);
  }

  public TimeEditView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    // Inflation must come first, because every findChild call below looks up children from this
    // layout.
    View.inflate(context, R.layout.view_update_time, this);
    ((TextView) findChild(R.id.tvCancel)).setOnClickListener(new TimeClickListener(0, this, context));
    ((TextView) findChild(R.id.tvOK)).setOnClickListener(new TimeClickListener(1, this, context));
    AppCompatEditText intervalField = (AppCompatEditText) findChild(R.id.edtInterval);
    Intrinsics.checkNotNullExpressionValue(intervalField, "edtInterval");
    intervalField.addTextChangedListener(new TextWatcher() {
      // Only intervals from 20 to 180 are accepted; others show an error and disable OK.
      public void afterTextChanged(Editable editable) {
        int interval;
        // Empty or non-numeric text parses as 0, which is below 20 and so counts as invalid.
        Integer parsed = StringsKt.toIntOrNull(String.valueOf(editable));
        if (parsed != null) {
          interval = parsed;
        } else {
          interval = 0;
        }
        // Bounds are inclusive: 20 and 180 pass, while 19 and 181 show the error.
        if (20 > interval || 180 < interval) {
          TextView tvError = (TextView) findChild(R.id.tvError);
          Intrinsics.checkNotNullExpressionValue(tvError, "tvError");
          tvError.setVisibility(View.VISIBLE);
          TextView tvOK = (TextView) findChild(R.id.tvOK);
          Intrinsics.checkNotNullExpressionValue(tvOK, "tvOK");
          tvOK.setEnabled(false);
          return;
        }
        TextView tvError = (TextView) findChild(R.id.tvError);
        Intrinsics.checkNotNullExpressionValue(tvError, "tvError");
        tvError.setVisibility(View.GONE);
        TextView tvOK = (TextView) findChild(R.id.tvOK);
        Intrinsics.checkNotNullExpressionValue(tvOK, "tvOK");
        tvOK.setEnabled(true);
      }

      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }
    });
  }

  // Bits 2 and 4 of mask mark an omitted attribute set and style attribute.
  public TimeEditView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
      DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public HashMap viewCache;

  /**
   * The first call creates the map. A stored null reads back as null, so a missing child is
   * searched for again on every call.
   */
  public View findChild(int viewId) {
    if (viewCache==null) {
        viewCache = new HashMap();
    }
    View view = (View) viewCache.get(viewId);
    if (view == null) {
      view = findViewById(viewId);
      viewCache.put(viewId,view);
    }
    return view;
  }
}
