/*
 * Groups attribute resource ids into four public int arrays. The order within each array fixes
 * which position refers to which attribute, so reordering an array changes what each index means.
 */
package app.styles;

import com.dorvetor.drinkwater.R;

public final class StyleableIds {

  public static final int[] pickerAttrs = new int[]{
      2130969202, 2130969271, 2130969341
  };

  public static final int[] unitAttrs = new int[]{
      R.attr.chartPaddingTop, R.attr.chartPaddingLeft, R.attr.chartPaddingRight, R.attr.chartPaddingBottom
  };

  public static final int[] cardAttrs = new int[]{
      R.attr.circleMax, R.attr.circleColor, R.attr.circleProgress, R.attr.circleStrokeWidth
  };

  /**
   * Eight ids: index 0 is touchEnabled and index 7 is startColor.
   */
  public static final int[] dialogAttrs = new int[]{
      R.attr.touchEnabled, R.attr.endColor, R.attr.thumbSize, R.attr.hasShadow,
      R.attr.showWhenZero, R.attr.shadowRadius, R.attr.borderColor, R.attr.startColor
  };
}
