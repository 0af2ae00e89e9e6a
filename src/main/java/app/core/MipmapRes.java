/*
 * Holds the launcher icon identifier as a static, non-final int field.
 */
package app.core;

public final
class MipmapRes
{
  public static int ic_launcher = 2131689472;
}
