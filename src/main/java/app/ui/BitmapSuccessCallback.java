/*
 * Stateless Function2 singleton that ImageLoader uses as its default success callback. It casts
 * its two arguments and returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Default image callback that does nothing.
public final class BitmapSuccessCallback extends Lambda implements Function2 {
   public static final BitmapSuccessCallback INSTANCE = new BitmapSuccessCallback();

   public BitmapSuccessCallback() {
      super(2);
   }

   @Override
   public Object invoke(Object bitmap, Object loaded) {
      // A wrong type fails either cast, and a null loaded fails when it is unboxed.
      Bitmap image = (Bitmap) bitmap;
      ((Boolean) loaded).booleanValue();
      return Unit.INSTANCE;
   }
}
