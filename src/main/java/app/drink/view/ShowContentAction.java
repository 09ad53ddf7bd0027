/*
 * A no-argument callback that closes the time picker inside a HostFragment's edit-cup view. It
 * shows the content view again and removes the picker view from the container, finding both
 * through the edit view's cache. It returns Unit so it fits a Kotlin Function0.
 */
package app.drink.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowContentAction extends Lambda<Object> implements Function0<Object> {

  public final HostFragment host;

  public ShowContentAction(HostFragment hostFragment) {
    super(0);
    this.host = hostFragment;
  }

  @Override
  public final Object invoke() {
    ConstraintLayout contentView = (ConstraintLayout) host.editCupView.findCachedView(R.id.viewContent);
    Intrinsics.checkNotNullExpressionValue(contentView, "viewContent");
    contentView.setVisibility(View.VISIBLE);
    ((ConstraintLayout) host.editCupView.findCachedView(R.id.container))
        .removeView(EditCupView.timePickerOf(host.editCupView));
    return Unit.INSTANCE;
  }
}
