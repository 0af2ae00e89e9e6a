/*
 * Holds the four-entry attribute array for NormalEmptyView, plus index constants that point into
 * it.
 */
package app.core;

public final
class StyleableRes
{
  public static int[] NormalEmptyView = {2130968762, 2130969063, 2130969064, 2130969707};

  public static int NormalEmptyView_emptyIcon = 1;

  public static int NormalEmptyView_emptyTitle = 2;

  public static int NormalEmptyView_showButton = 3;

  /**
   * With no initializer, this field defaults to 0, so it selects the array's first entry.
   */
  public static int NormalEmptyView_buttonTitle;
}
