package app.core;

/**
 * Holds one attribute resource identifier in a static int field that is not final.
 */
public final
class AttrRes
{
  public static int rotate = 2130772025;
}
