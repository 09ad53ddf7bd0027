/*
 * A touch-blocking overlay that inflates a date picker, keeps the chosen date in a Calendar and
 * reports it through two callbacks. The constructor inflates the layout, seeds the picker from the
 * calendar and gives Cancel and OK a DatePickerClickListener each. That listener reads the
 * callbacks through the getters here. The picker's change listener writes each new date into the
 * same calendar, so OK reports whatever was last shown. Child views are found through a lazily
 * built id cache.
 */
package app.drink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorvetor.drinkwater.R;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerView extends TouchBlockLayout {

  /**
   * Starts at the moment the view is created. It is mutated in place by the change listener and
   * handed as-is to onDatePicked.
   */
  public Calendar calendar = Calendar.getInstance();
  public Function0<Unit> onCancel;
  public Function1<? super Calendar, Unit> onDatePicked;

  /**
   * Field initializers run before the constructor body, so calendar is set when this runs. Both
   * APIs use zero-based months, so no shift is needed.
   */
  public final void initPicker() {
    ((DatePicker) findChild(R.id.datePicker))
        .init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
            new DatePicker.OnDateChangedListener() {
              @Override
              public final void onDateChanged(DatePicker datePicker, int year, int month,
                  int dayOfMonth) {
                // Only year, month and day are set. Hour, minute and seconds keep their values
                // from creation, so the reported calendar carries the time the view was built.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
              }
            });
  }

  public final Function0<Unit> getOnCancel() {
    return this.onCancel;
  }

  public final Function1<Calendar, Unit> getOnDatePicked() {
    return (Function1<Calendar, Unit>) this.onDatePicked;
  }

  // Any touch outside the picker's buttons cancels it.
  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    Function0<Unit> cancel = this.onCancel;
    if (cancel != null) {
      cancel.invoke();
    }
    // Returning true consumes every touch that reaches this view, so it is not passed on to views
    // behind the overlay.
    return true;
  }

  public final void setMaxDate(Calendar calendar) {
    // Only the instant of maxDate is used, through its millisecond time, to bound the picker. Null
    // throws before the picker is touched.
    Intrinsics.checkNotNullParameter(calendar, "maxDate");
    DatePicker datePicker = (DatePicker) findChild(R.id.datePicker);
    Intrinsics.checkNotNullExpressionValue(datePicker, "datePicker");
    datePicker.setMaxDate(calendar.getTimeInMillis());
  }

  public final void setOnCancel(Function0<Unit> onCancel) {
    this.onCancel = onCancel;
  }

  public final void setOnDatePicked(Function1<? super Calendar, Unit> onDatePicked) {
    this.onDatePicked = onDatePicked;
  }

  public DatePickerView(Context context) {
    // Mask 6 sets both bits, so the attribute set becomes null and defStyleAttr becomes 0.
    this(context, null, 0, 6, null);
  }

  public DatePickerView(Context context, AttributeSet attributeSet) {
    // Mask 4 keeps the given attribute set and defaults only defStyleAttr to 0.
    this(context, attributeSet, 0, 4, null);
  }

  public DatePickerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    View.inflate(context, R.layout.view_date_picker, this);
    // Must follow the inflate call, because initPicker and the two listener lines look up children
    // from the inflated layout.
    initPicker();
    ((TextView) findChild(R.id.tvCancel)).setOnClickListener(new DatePickerClickListener(0, this));
    ((TextView) findChild(R.id.tvOk)).setOnClickListener(new DatePickerClickListener(1, this));
  }

  // Bits 2 and 4 of mask mark an omitted attribute set and style attribute.
  public DatePickerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
      DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public HashMap viewCache;

  /**
   * The first call creates the map. Each result is stored by id, but a stored null reads back as
   * null, so a missing child is searched for again on every call.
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
