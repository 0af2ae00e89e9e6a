/*
 * Holds integer identifiers for the program's color resources, one per field. The fields are
 * static but not final, so a run-time assignment changes the value for every later reader. No
 * value here is computed from another: each field holds its own constant, and the order of
 * declaration carries no meaning.
 */
package app.core;

public final
class ColorRes
{
  /**
   * white, white10, white30 and white80 are four independent fields. The numeric suffix is only
   * part of each name, and no shade is derived from another.
   */
  public static int white = 2131100582;

  public static int black = 2131099744;

  public static int white30 = 2131100584;

  /**
   * The i1 family (i1 and i1_1 to i1_5) is declared out of sequence. Pick a member by its exact
   * name, because its position in the class tells nothing.
   */
  public static int i1_4 = 2131099876;

  public static int i1_3 = 2131099875;

  public static int i1_5 = 2131099877;

  public static int i1_1 = 2131099873;

  public static int i1_2 = 2131099874;

  public static int black75 = 2131099745;

  public static int i1 = 2131099872;

  /**
   * The c1 to c8 families and their suffixed members are interleaved rather than grouped. Each
   * name maps to its own value, so look fields up by name and not by position.
   */
  public static int c5_6 = 2131099771;

  public static int c5_7 = 2131099772;

  public static int c8 = 2131099788;

  public static int c1_2 = 2131099761;

  public static int c6_1 = 2131099775;

  public static int c8_1 = 2131099789;

  public static int c1 = 2131099759;

  public static int c6_3 = 2131099777;

  public static int c6_2 = 2131099776;

  public static int c5_5 = 2131099770;

  public static int c6_7 = 2131099781;

  public static int c6 = 2131099774;

  public static int c5_4 = 2131099769;

  public static int c5_8 = 2131099773;

  public static int c6_6 = 2131099780;

  public static int c6_5 = 2131099779;

  public static int c1_1 = 2131099760;

  public static int c5_2 = 2131099767;

  public static int c5_1 = 2131099766;

  public static int c5_3 = 2131099768;

  public static int c7_3 = 2131099785;

  public static int c5 = 2131099765;

  public static int c7_4 = 2131099786;

  public static int c7_5 = 2131099787;

  public static int c7_1 = 2131099783;

  public static int c2 = 2131099762;

  public static int c7 = 2131099782;

  public static int c6_4 = 2131099778;

  public static int c3 = 2131099763;

  public static int c7_2 = 2131099784;

  public static int c4 = 2131099764;

  public static int white10 = 2131100583;

  public static int white80 = 2131100585;

  public static int black80 = 2131099746;

  /**
   * The bN_text fields alternate with the tN fields (t1 to t7), but the two sets are unrelated.
   * For example, b2_text and t2 hold different values.
   */
  public static int b5_text = 2131099737;

  public static int b1_text = 2131099728;

  public static int t1 = 2131100569;

  public static int b2_text = 2131099730;

  public static int t2 = 2131100570;

  public static int b3_text = 2131099731;

  public static int t3 = 2131100571;

  public static int b4_text = 2131099732;

  public static int t4 = 2131100572;

  public static int b5_1_text = 2131099733;

  public static int t5 = 2131100573;

  public static int b5_2_text = 2131099734;

  public static int t6 = 2131100574;

  public static int b5_3_text = 2131099735;

  public static int t7 = 2131100575;

  public static int b5_4_text = 2131099736;

  public static int b1_1_text = 2131099727;

  public static int b2_1_text = 2131099729;

  /**
   * dialog_dim, transparent and bg80 are separate constants, and none is derived from the white or
   * black fields above.
   */
  public static int dialog_dim = 2131099845;

  public static int notification_icon_color = 2131100540;

  public static int transparent = 2131100579;

  public static int bg80 = 2131099743;

  public static int brand3_6 = 2131099758;
}
