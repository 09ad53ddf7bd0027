/*
 * Routes clicks on the two buttons of a DatePickerView to that view's callbacks. Index 0 runs the
 * cancel callback, and index 1 passes the view's calendar to the date callback. An unset callback
 * makes the click do nothing.
 */
package app.drink.view;

import android.view.View;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements View.OnClickListener {

  // 0 cancel, 1 confirm
  public final int index;
  public final DatePickerView owner;

  public DatePickerClickListener(int index, DatePickerView owner) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        Function0<Unit> onCancel = owner.getOnCancel();
        if (onCancel != null) {
          onCancel.invoke();
        }
        return;
      case 1:
        Function1<Calendar, Unit> onDatePicked = owner.getOnDatePicked();
        if (onDatePicked != null) {
          // This is the view's own calendar object, which the picker's change listener keeps
          // updating, so the callback receives the last date shown.
          Calendar calendar = owner.calendar;
          Intrinsics.checkNotNullExpressionValue(calendar, "mCalendarSelected");
          onDatePicked.invoke(calendar);
        }
        return;
      default:
        // Any index other than 0 or 1 throws.
        throw null;
    }
  }
}
