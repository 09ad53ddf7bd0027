package app.ui;

import android.graphics.Bitmap;

import l.m_2;
import l.s.a.p_2;
import l.s.b.k_2;

// Default image callback that does nothing.
public final class BitmapSuccessCallback extends k_2 implements p_2 {
   /**
    * Shared default used by loadImage when flag 1024 is set; it ignores both of its arguments.
    */
   public static final BitmapSuccessCallback INSTANCE = new BitmapSuccessCallback();

   public BitmapSuccessCallback() {
      super(2);
   }

   @Override
   public Object invoke(Object bitmap, Object loaded) {
      Bitmap image = (Bitmap) bitmap;
      ((Boolean) loaded).booleanValue();
      return m_2.a;
   }
}
