/*
 * One Calendar instance at epoch 0 is shared, so setting fields on it affects every user.
 */
package app.ui;

import java.util.Calendar;

/**
 * Shared constants. CALENADAR_NUll stands for "no time found": a calendar at time 0.
 */
public final class Constants {
   public static final Calendar CALENADAR_NUll = Calendar.getInstance();

   static {
      CALENADAR_NUll.setTimeInMillis(0L);
   }
}
