package app.drink.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import l.m_2;
import l.s.a.a;
import l.s.b.j_2;
import l.s.b.k_2;

/**
 * Shows the edit-cup content again and detaches its time picker, without touching the drink time,
 * unlike UpdateTimeAction.
 */
public final class ShowContentAction extends k_2 implements a<Object> {

  public final HostFragment host;

  public ShowContentAction(HostFragment hostFragment) {
    super(0);
    this.host = hostFragment;
  }

  @Override
  public final Object invoke() {
    ConstraintLayout constraintLayout = (ConstraintLayout) host.editCupView.findCachedView(R.id.viewContent);
    j_2.b(constraintLayout, "viewContent");
    constraintLayout.setVisibility(View.VISIBLE);
    ((ConstraintLayout) host.editCupView.findCachedView(R.id.container))
        .removeView(EditCupView.timePickerOf(host.editCupView));
    return m_2.a;
  }
}
