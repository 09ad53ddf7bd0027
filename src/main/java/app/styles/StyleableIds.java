package app.styles;

/**
 * Each array is read by index, so reordering entries changes which attribute an index refers to.
 */
public final class StyleableIds {

  public static final int[] pickerAttrs = new int[]{
      2130969202, 2130969271, 2130969341
  };

  public static final int[] unitAttrs = new int[]{
      2130968703, 2130968704, 2130968705, 2130968706
  };

  public static final int[] cardAttrs = new int[]{
      2130968701, 2130968708, 2130968709, 2130968710
  };

  public static final int[] dialogAttrs = new int[]{
      2130968895, 2130968902, 2130968978, 2130969021,
      2130969022, 2130969282, 2130969322, 2130969359
  };
}
