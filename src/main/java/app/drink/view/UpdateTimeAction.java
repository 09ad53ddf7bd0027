/*
 * A one-argument callback that takes a TimeOfDay chosen in the time picker of a HostFragment's
 * edit-cup view. It shows the formatted time, removes the picker from the container and shows the
 * content view again. It then stores the time on the edit view's drink info, if one is set.
 */
package app.drink.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import app.model.catalog.DrinkInfo;
import app.ui.TimeOfDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateTimeAction extends Lambda implements Function1 {

  public final HostFragment host;

  public UpdateTimeAction(HostFragment hostFragment) {
    super(1);
    this.host = hostFragment;
  }

  @Override
  public final Object invoke(Object arg) {
    // A non-TimeOfDay argument fails the cast, and null fails the check on the next line.
    TimeOfDay time = (TimeOfDay) arg;
    Intrinsics.checkNotNullParameter(time, "time");
    TextView tvTimeDrink = (TextView) host.editCupView.findCachedView(R.id.tvTimeDrink);
    Intrinsics.checkNotNullExpressionValue(tvTimeDrink, "tvTimeDrink");
    tvTimeDrink.setText(time.format());
    ((ConstraintLayout) host.editCupView.findCachedView(R.id.container))
        .removeView(EditCupView.timePickerOf(host.editCupView));
    ConstraintLayout contentView = (ConstraintLayout) host.editCupView.findCachedView(R.id.viewContent);
    Intrinsics.checkNotNullExpressionValue(contentView, "viewContent");
    contentView.setVisibility(View.VISIBLE);
    DrinkInfo drinkInfo = host.editCupView.drinkInfo;
    if (drinkInfo != null) {
      // A new TimeOfDay built from hour and minute only is stored, so the drink info does not
      // share the caller's instance.
      TimeOfDay copy = new TimeOfDay(time.hour, time.minute);
      Intrinsics.checkNotNullParameter(copy, "<set-?>");
      drinkInfo.time = copy;
    }
    return Unit.INSTANCE;
  }
}
