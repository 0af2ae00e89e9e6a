/*
 * Holds integer identifiers for views, one static, non-final field per view id. Several names look
 * alike but are distinct fields with different values: iv_img and iv_image, fl_bg and flBg, lottie
 * and lottie_animation_view. Numbered sets such as iv_action, v_img, v_font and iv_start each
 * start at 1. The order of declaration carries no meaning.
 */
package app.core;

public final
class IdRes
{
  /**
   * iv_action_1 to iv_action_3 are three fields with no iv_action_0.
   */
  public static int iv_action_1 = 2131362919;

  public static int iv_action_2 = 2131362920;

  public static int iv_action_3 = 2131362921;

  /**
   * v_img_1 to v_img_4 and v_font_1 to v_font_4 below run in parallel, four of each. Both sets
   * start at 1, so index 4 is the last valid one.
   */
  public static int v_img_1 = 2131363712;

  public static int v_img_2 = 2131363713;

  public static int v_img_3 = 2131363714;

  public static int v_img_4 = 2131363715;

  public static int v_font_1 = 2131363708;

  public static int v_font_2 = 2131363709;

  public static int v_font_3 = 2131363710;

  public static int v_font_4 = 2131363711;

  public static int iv_bg = 2131362931;

  /**
   * iv_image and iv_img hold different values, so one cannot stand in for the other.
   */
  public static int iv_image = 2131362963;

  public static int tv_bot_text = 2131363586;

  public static int ll_from = 2131363047;

  public static int ll_edit = 2131363044;

  public static int tv_from = 2131363622;

  public static int iv_divider = 2131362949;

  public static int tv_app = 2131363583;

  public static int iv_img = 2131362964;

  public static int ll_app = 2131363035;

  public static int tv = 2131363573;

  public static int iv_board = 2131362935;

  public static int iv_cover = 2131362945;

  public static int fl_bg = 2131362626;

  public static int fl_container = 2131362629;

  public static int v_right = 2131363721;

  public static int btn = 2131362402;

  public static int fl_btn_container = 2131362628;

  public static int layout = 2131363012;

  public static int group_star = 2131362666;

  /**
   * iv_start_1 to iv_start_5 make five fields, with v_left declared between the first and second.
   * Position in the class says nothing about their order.
   */
  public static int iv_start_1 = 2131362995;

  public static int v_left = 2131363716;

  public static int iv_start_2 = 2131362996;

  public static int iv_start_3 = 2131362997;

  public static int iv_start_4 = 2131362998;

  public static int iv_start_5 = 2131362999;

  public static int fl_cover = 2131362630;

  /**
   * flBg and fl_bg differ only in case and underscore, yet they are separate fields with different
   * values.
   */
  public static int flBg = 2131362624;

  public static int tv_rating_desc = 2131363665;

  public static int bt_close = 2131362396;

  /**
   * tv_year, tv_month and tv_day are three independent ids, one per date part.
   */
  public static int tv_year = 2131363688;

  public static int tv_month = 2131363634;

  public static int tv_day = 2131363607;

  /**
   * wv_hour, wv_am and wv_minute are declared in that order. Look them up by name, not by
   * sequence.
   */
  public static int wv_hour = 2131363766;

  public static int wv_am = 2131363765;

  public static int wv_minute = 2131363767;

  public static int tv_cancel = 2131363588;

  public static int tv_confirm = 2131363595;

  public static int tv_content = 2131363596;

  public static int sp = 2131363361;

  public static int vs_edit = 2131363744;

  /**
   * lottie_animation_view and lottie, further down, are two separate ids.
   */
  public static int lottie_animation_view = 2131363091;

  public static int ll_share_bar = 2131363071;

  public static int ll_top_bar = 2131363079;

  public static int mgi = 2131363128;

  public static int btn_share = 2131362447;

  public static int rv = 2131363297;

  public static int guide_top = 2131362669;

  public static int iv_flash = 2131362954;

  public static int btn_return = 2131362446;

  public static int vp = 2131363741;

  public static int timePicker = 2131363451;

  public static int iv_icon = 2131362961;

  public static int tv_title = 2131363681;

  public static int iv_back = 2131362930;

  public static int tv_time = 2131363679;

  public static int ll_more = 2131363052;

  public static int card = 2131362460;

  public static int ll_save = 2131363068;

  public static int lottie = 2131363089;

  public static int v_divider = 2131363706;
}
