package app.drink.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorvetor.drinkwater.R;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import l.m_2;
import l.s.a.a;
import l.s.a.l_2;
import l.s.b.j_2;
import l.y.q;

/**
 * Owner must be a TimeEditView and context a Context; both are cast only when a click happens.
 */
public final class TimeClickListener implements View.OnClickListener {

  // 0 cancel, 1 confirm; both hide the keyboard afterwards
  public final int index;
  public final Object owner;
  public final Object context;

  public TimeClickListener(int index, Object owner, Object context) {
    this.index = index;
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        a<m_2> onCancel = ((TimeEditView) owner).getOnCancel();
        if (onCancel != null) {
          m_2 result = onCancel.invoke();
        }
        // Runs even when no cancel callback is set.
        AppExtensionsKt.hideKeyboard((Context) context,
            (AppCompatEditText) ((TimeEditView) owner).findChild(R.id.edtInterval));
        return;
      case 1:
        l_2<Integer, m_2> onChangeTime = ((TimeEditView) owner).getOnChangeTime();
        if (onChangeTime != null) {
          AppCompatEditText appCompatEditText = (AppCompatEditText) ((TimeEditView) owner).findChild(R.id.edtInterval);
          j_2.b(appCompatEditText, "edtInterval");
          Integer interval;
          // There is no range check here. Unparseable text is sent as 0, and the 20–180 limit
          // holds only because TimeEditView disables OK.
          Integer parsed = q.c(String.valueOf(appCompatEditText.getText()));
          if (parsed != null) {
            interval = parsed;
          } else {
            interval = 0;
          }
          m_2 result = onChangeTime.invoke(interval);
        }
        // Runs even when no change callback is set.
        AppExtensionsKt.hideKeyboard((Context) context,
            (AppCompatEditText) ((TimeEditView) owner).findChild(R.id.edtInterval));
        return;
      default:
        throw null;
    }
  }
}
