/*
 * Holds four font resource identifiers as static, non-final int fields.
 */
package app.core;

public final
class FontRes
{
  public static int antonio_regular = 2131296256;

  public static int lora_regular = 2131296257;

  public static int merriweather_regular = 2131296258;

  public static int roboto_regular = 2131296259;
}
