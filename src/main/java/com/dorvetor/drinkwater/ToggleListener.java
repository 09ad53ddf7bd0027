package com.dorvetor.drinkwater;

import d.e.b.b.a.z.b;
import d.e.b.b.a.z.c;

public final class ToggleListener implements c {

  public final static ToggleListener ZERO_INSTANCE = new ToggleListener(0);
  public final static ToggleListener ONE_INSTANCE = new ToggleListener(1);

  public final int index;

  public ToggleListener(int index) {
    this.index = index;
  }

  /**
   * Indexes 0 and 1 ignore the callback; any other index throws a NullPointerException.
   */
  @Override
  public final void a(b it) {
    switch (this.index) {
      case 0:
        return;
      case 1:
        return;
      default:
        throw null;
    }
  }
}
