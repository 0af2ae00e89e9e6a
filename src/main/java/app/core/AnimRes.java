/*
 * Holds one animation resource identifier in a static int field that is not final.
 */
package app.core;

public final
class AnimRes
{
  public static int push_txt_plaln_unstart = 2130903048;
}
