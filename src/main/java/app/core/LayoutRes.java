/*
 * Holds integer identifiers for layout resources as static, non-final int fields. Numbered sets
 * here do not always start at 1 or appear in order. Each name maps to its own value.
 */
package app.core;

public final
class LayoutRes
{
  /**
   * layout_normal_empty and normal_empty_view are two different layouts despite their similar
   * names.
   */
  public static int layout_normal_empty = 2131558959;

  public static int normal_empty_view = 2131559038;

  public static int dialog_fragment_rating = 2131558841;

  public static int dialog_common = 2131558838;

  public static int dialog_loading = 2131558847;

  public static int dialog_styled = 2131558850;

  public static int dialog_text_share = 2131558851;

  public static int layout_title_bar = 2131558967;

  public static int layout_share_bottom = 2131558966;

  public static int dialog_alarm = 2131558832;

  public static int activity_img_share = 2131558447;

  /**
   * The share layouts run from type 2 to type 5. There is no layout_img_share_type_1 field, so
   * type 1 has no match among these fields.
   */
  public static int layout_img_share_type_2 = 2131558949;

  public static int layout_img_share_type_3 = 2131558950;

  public static int layout_img_share_type_4 = 2131558951;

  public static int layout_img_share_type_5 = 2131558952;

  public static int layout_img_share_bar = 2131558948;

  public static int layout_rv = 2131558963;

  public static int dialog_img_share = 2131558846;

  public static int item_img_share = 2131558901;

  /**
   * layout_arrange_1 to layout_arrange_3 are declared in the order 2, 3, 1. Choose one by its
   * name.
   */
  public static int layout_arrange_2 = 2131558937;

  public static int layout_arrange_3 = 2131558938;

  public static int layout_arrange_1 = 2131558936;

  public static int layout_img_edit_bar = 2131558947;

  public static int fragment_img_edit_img = 2131558863;

  public static int fragment_img_edit_arrange = 2131558861;

  public static int fragment_img_edit_font = 2131558862;

  public static int item_share_arrange = 2131558918;

  public static int v_flash = 2131559151;

  public static int v_toast = 2131559157;
}
