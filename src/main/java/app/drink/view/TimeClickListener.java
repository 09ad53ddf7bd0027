/*
 * Routes the two buttons of a TimeEditView to its callbacks. Index 0 runs the cancel callback.
 * Index 1 parses the interval field and passes the number to the change callback. Keyboard hiding
 * uses the context stored at construction.
 */
package app.drink.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorvetor.drinkwater.R;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Handles the Cancel and OK buttons of a TimeEditView.
 */
public final class TimeClickListener implements View.OnClickListener {

  // 0 cancel, 1 confirm; both hide the keyboard afterwards
  public final int index;
  public final TimeEditView owner;
  public final Context context;

  public TimeClickListener(int index, TimeEditView owner, Context context) {
    this.index = index;
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        Function0<Unit> onCancel = owner.getOnCancel();
        if (onCancel != null) {
          onCancel.invoke();
        }
        AppExtensionsKt.hideKeyboard(context,
            (AppCompatEditText) owner.findChild(R.id.edtInterval));
        return;
      case 1:
        Function1<Integer, Unit> onChangeTime = owner.getOnChangeTime();
        if (onChangeTime != null) {
          AppCompatEditText intervalField = (AppCompatEditText) owner.findChild(R.id.edtInterval);
          Intrinsics.checkNotNullExpressionValue(intervalField, "edtInterval");
          Integer interval;
          // Text that is not an integer, such as an empty field or "3a", becomes 0, while "45"
          // becomes 45. No range check happens here; TimeEditView's text watcher disables OK for
          // values outside 20 to 180.
          Integer parsed = StringsKt.toIntOrNull(String.valueOf(intervalField.getText()));
          if (parsed != null) {
            interval = parsed;
          } else {
            interval = 0;
          }
          onChangeTime.invoke(interval);
        }
        // Runs whether or not a callback is set, so the keyboard is hidden after every OK click.
        AppExtensionsKt.hideKeyboard(context,
            (AppCompatEditText) owner.findChild(R.id.edtInterval));
        return;
      default:
        // Any index other than 0 or 1 throws.
        throw null;
    }
  }
}
