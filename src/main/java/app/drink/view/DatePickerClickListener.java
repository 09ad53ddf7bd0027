package app.drink.view;

import android.view.View;

import java.util.Calendar;

import l.m_2;
import l.s.a.a;
import l.s.a.l_2;
import l.s.b.j_2;

/**
 * Index 0 cancels and 1 confirms; owner must be a DatePickerView.
 */
public final class DatePickerClickListener implements View.OnClickListener {

  // 0 cancel, 1 confirm
  public final int index;
  public final Object owner;

  public DatePickerClickListener(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        a<m_2> onCancel = ((DatePickerView) owner).getOnCancel();
        if (onCancel != null) {
          m_2 result = onCancel.invoke();
        }
        return;
      case 1:
        l_2<Calendar, m_2> onDatePicked = ((DatePickerView) owner).getOnDatePicked();
        if (onDatePicked != null) {
          Calendar calendar = ((DatePickerView) owner).calendar;
          j_2.b(calendar, "mCalendarSelected");
          // Passes the view's own Calendar, not a copy, so later picker changes also alter what
          // the receiver holds.
          m_2 result = onDatePicked.invoke(calendar);
        }
        return;
      default:
        // Any other index throws a NullPointerException.
        throw null;
    }
  }
}
