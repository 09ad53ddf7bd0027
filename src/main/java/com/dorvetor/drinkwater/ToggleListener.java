/*
 * Completion callback for Mobile Ads initialization, selected by index; the two shared instances
 * do nothing when initialization finishes.
 */
package com.dorvetor.drinkwater;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ToggleListener implements OnInitializationCompleteListener {

  public final static ToggleListener ZERO_INSTANCE = new ToggleListener(0);
  public final static ToggleListener ONE_INSTANCE = new ToggleListener(1);

  public final int index;

  public ToggleListener(int index) {
    this.index = index;
  }

  @Override
  public final void onInitializationComplete(InitializationStatus status) {
    switch (this.index) {
      case 0:
        return;
      case 1:
        return;
      default:
        // Any index other than 0 or 1 throws a NullPointerException from throw null.
        throw null;
    }
  }
}
