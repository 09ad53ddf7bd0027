/*
 * Adapts a Kotlin function to SafeClickListener, so each click that passes the debounce reaches
 * onClick with the view.
 */
package app.alarm2;

import android.view.View;

import app.ui.SafeClickListener;

import kotlin.jvm.functions.Function1;

public final class LambdaClickListener extends SafeClickListener {
   public final Function1 onClick;

   public LambdaClickListener(Function1 onClick) {
      // Mask 3 selects the defaults: enabled true, 300 ms delay.
      super(false, 0L, 3, null);
      this.onClick = onClick;
   }

   @Override
   public void onSafeClick(View view) {
      this.onClick.invoke(view);
   }
}
