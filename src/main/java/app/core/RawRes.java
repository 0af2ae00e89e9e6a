/*
 * Holds three raw resource identifiers as static, non-final int fields.
 */
package app.core;

public final
class RawRes
{
  public static int lottie_ranking_new = 2131820562;

  public static int json_loading_green = 2131820557;

  public static int bible = 2131820547;
}
