/*
 * Holds integer identifiers for drawable resources, one static, non-final field per image,
 * background, ripple or icon. Several numbered sets live here: day and night images, prayer
 * images, bottom icons and 66 chapter icons. Their spellings differ in padding and separators, so
 * code that builds a name from a number must follow each set's own pattern. Fields that look
 * alike, such as a bg_ and a ripple_ with the same suffix, are distinct values.
 */
package app.core;

public final
class DrawableRes
{
  public static int adopt_selected = 2131230896;

  public static int faithful = 2131231491;

  public static int well_done = 2131232091;

  /**
   * day_1 to day_5 use unpadded numbers, so day 3 is day_3. They line up by number with night_1 to
   * night_5: there are five of each, with no 0 or 6.
   */
  public static int day_1 = 2131231467;

  public static int day_2 = 2131231468;

  public static int day_3 = 2131231469;

  public static int day_4 = 2131231470;

  public static int day_5 = 2131231471;

  public static int night_1 = 2131231690;

  public static int night_2 = 2131231691;

  public static int night_3 = 2131231692;

  public static int night_4 = 2131231693;

  public static int night_5 = 2131231694;

  /**
   * prayer_01 to prayer_10 use two-digit numbers, unlike the day and night sets. So prayer 3 is
   * prayer_03 and prayer 10 is prayer_10, and there is no prayer_00.
   */
  public static int prayer_01 = 2131231727;

  public static int prayer_02 = 2131231728;

  public static int prayer_03 = 2131231729;

  public static int prayer_04 = 2131231730;

  public static int prayer_05 = 2131231731;

  public static int prayer_06 = 2131231732;

  public static int prayer_07 = 2131231733;

  public static int prayer_08 = 2131231734;

  public static int prayer_09 = 2131231735;

  public static int prayer_10 = 2131231736;

  public static int svg_holy_bibleempty_page = 2131231856;

  public static int ic_launcher_background = 2131231525;

  public static int ic_launcher_foreground = 2131231526;

  public static int border_1 = 2131231400;

  public static int sel_bg_search_edit = 2131231775;

  public static int amen_indicator = 2131230901;

  /**
   * The plain bN backgrounds run b1 to b5 and then b7, with no b6 field here, although svg_ic_b6
   * exists below. Suffixed names such as b1_1 or b1_rb14 are separate drawables, not states of b1.
   */
  public static int b1 = 2131231149;

  public static int bg_r200_c1_1 = 2131231224;

  public static int b1_1 = 2131231150;

  public static int b1_rb14 = 2131231151;

  public static int b2 = 2131231152;

  public static int b2_1 = 2131231153;

  public static int b3 = 2131231154;

  public static int b4 = 2131231155;

  public static int b5 = 2131231156;

  public static int bg_r200_c6 = 2131231229;

  public static int bg_r200_c6_5 = 2131231230;

  public static int b5_1 = 2131231157;

  public static int b5_2 = 2131231158;

  public static int b5_3 = 2131231159;

  public static int b5_4 = 2131231160;

  public static int b7 = 2131231161;

  public static int bg_r200_c2 = 2131231226;

  /**
   * bg_ and ripple_ fields with the same suffix, such as bg_r10_c1 and ripple_r10_c1, hold
   * different values. Swapping one for the other swaps the drawable shown.
   */
  public static int bg_r10_c1 = 2131231211;

  public static int bg_r10_c1_1 = 2131231212;

  public static int bg_r10_c2 = 2131231213;

  public static int bg_r10_white = 2131231214;

  public static int ripple_r10_c1 = 2131231747;

  public static int bg_r12_c1 = 2131231216;

  public static int bg_r12_c8_1 = 2131231217;

  public static int ripple_r12_c1 = 2131231748;

  public static int bg_r14_c1 = 2131231218;

  public static int bg_rt14_c1 = 2131231241;

  public static int bg_rb14_c1 = 2131231239;

  public static int ripple_rb14_c1 = 2131231764;

  public static int bg_r15_c1_1 = 2131231219;

  public static int bg_r16_c1 = 2131231220;

  public static int bg_rt16_2b365a = 2131231242;

  public static int bg_rt16_c1 = 2131231243;

  public static int ripple_r200_c1 = 2131231754;

  public static int bg_r200_c5 = 2131231228;

  public static int bg_r20_c1 = 2131231234;

  public static int bg_rt20_c1 = 2131231244;

  public static int ripple_r200_c3 = 2131231756;

  public static int bg_r200_c4 = 2131231227;

  public static int ripple_r200_c2 = 2131231755;

  public static int bg_r200_999999 = 2131231222;

  public static int ripple_r200_white40 = 2131231761;

  public static int bg_r24_c1 = 2131231235;

  public static int svg_gospel_psalm = 2131231851;

  public static int svg_edit_entrance = 2131231839;

  /**
   * svg_arrange1 to svg_arrange3 have no underscore before the number, unlike most numbered names
   * in this class. Code that builds these names must keep that spelling.
   */
  public static int svg_arrange1 = 2131231809;

  public static int svg_arrange2 = 2131231810;

  public static int svg_arrange3 = 2131231811;

  public static int svg_correct = 2131231835;

  public static int svg_dialog_out_close = 2131231838;

  /**
   * svg_ic_b1 to svg_ic_b8 form a complete run of eight with no gap.
   */
  public static int svg_ic_b1 = 2131231868;

  public static int svg_ic_b2 = 2131231869;

  public static int svg_ic_b3 = 2131231870;

  public static int svg_ic_b4 = 2131231871;

  public static int svg_ic_b5 = 2131231872;

  public static int svg_ic_b6 = 2131231873;

  public static int svg_ic_b7 = 2131231874;

  public static int svg_ic_b8 = 2131231875;

  /**
   * The 66 chapter icons, svg_ic_chapter_1 to svg_ic_chapter_66, are declared in the text order of
   * their names: 1, 10, 11 … 19, 2, 20, and so on. Declaration order therefore differs from
   * chapter order. Chapter 12 is the fourth field here, not the twelfth. There is no chapter 0 and
   * nothing above 66.
   */
  public static int svg_ic_chapter_1 = 2131231876;

  public static int svg_ic_chapter_10 = 2131231877;

  public static int svg_ic_chapter_11 = 2131231878;

  public static int svg_ic_chapter_12 = 2131231879;

  public static int svg_ic_chapter_13 = 2131231880;

  public static int svg_ic_chapter_14 = 2131231881;

  public static int svg_ic_chapter_15 = 2131231882;

  public static int svg_ic_chapter_16 = 2131231883;

  public static int svg_ic_chapter_17 = 2131231884;

  public static int svg_ic_chapter_18 = 2131231885;

  public static int svg_ic_chapter_19 = 2131231886;

  public static int svg_ic_chapter_2 = 2131231887;

  public static int svg_ic_chapter_20 = 2131231888;

  public static int svg_ic_chapter_21 = 2131231889;

  public static int svg_ic_chapter_22 = 2131231890;

  public static int svg_ic_chapter_23 = 2131231891;

  public static int svg_ic_chapter_24 = 2131231892;

  public static int svg_ic_chapter_25 = 2131231893;

  public static int svg_ic_chapter_26 = 2131231894;

  public static int svg_ic_chapter_27 = 2131231895;

  public static int svg_ic_chapter_28 = 2131231896;

  public static int svg_ic_chapter_29 = 2131231897;

  public static int svg_ic_chapter_3 = 2131231898;

  public static int svg_ic_chapter_30 = 2131231899;

  public static int svg_ic_chapter_31 = 2131231900;

  public static int svg_ic_chapter_32 = 2131231901;

  public static int svg_ic_chapter_33 = 2131231902;

  public static int svg_ic_chapter_34 = 2131231903;

  public static int svg_ic_chapter_35 = 2131231904;

  public static int svg_ic_chapter_36 = 2131231905;

  public static int svg_ic_chapter_37 = 2131231906;

  public static int svg_ic_chapter_38 = 2131231907;

  public static int svg_ic_chapter_39 = 2131231908;

  public static int svg_ic_chapter_4 = 2131231909;

  public static int svg_ic_chapter_40 = 2131231910;

  public static int svg_ic_chapter_41 = 2131231911;

  public static int svg_ic_chapter_42 = 2131231912;

  public static int svg_ic_chapter_43 = 2131231913;

  public static int svg_ic_chapter_44 = 2131231914;

  public static int svg_ic_chapter_45 = 2131231915;

  public static int svg_ic_chapter_46 = 2131231916;

  public static int svg_ic_chapter_47 = 2131231917;

  public static int svg_ic_chapter_48 = 2131231918;

  public static int svg_ic_chapter_49 = 2131231919;

  public static int svg_ic_chapter_5 = 2131231920;

  public static int svg_ic_chapter_50 = 2131231921;

  public static int svg_ic_chapter_51 = 2131231922;

  public static int svg_ic_chapter_52 = 2131231923;

  public static int svg_ic_chapter_53 = 2131231924;

  public static int svg_ic_chapter_54 = 2131231925;

  public static int svg_ic_chapter_55 = 2131231926;

  public static int svg_ic_chapter_56 = 2131231927;

  public static int svg_ic_chapter_57 = 2131231928;

  public static int svg_ic_chapter_58 = 2131231929;

  public static int svg_ic_chapter_59 = 2131231930;

  /**
   * In text order svg_ic_chapter_6 falls after svg_ic_chapter_59 and just before
   * svg_ic_chapter_60.
   */
  public static int svg_ic_chapter_6 = 2131231931;

  public static int svg_ic_chapter_60 = 2131231932;

  public static int svg_ic_chapter_61 = 2131231933;

  public static int svg_ic_chapter_62 = 2131231934;

  public static int svg_ic_chapter_63 = 2131231935;

  public static int svg_ic_chapter_64 = 2131231936;

  public static int svg_ic_chapter_65 = 2131231937;

  public static int svg_ic_chapter_66 = 2131231938;

  /**
   * Chapters 7, 8 and 9 close the set because their names come after every name beginning with 6
   * in text order.
   */
  public static int svg_ic_chapter_7 = 2131231939;

  public static int svg_ic_chapter_8 = 2131231940;

  public static int svg_ic_chapter_9 = 2131231941;

  public static int svg_file_copy_line = 2131231844;

  public static int svg_image_download = 2131231949;

  public static int svg_flash2 = 2131231846;

  public static int svg_forward = 2131231850;

  public static int svg_icon_line_left_upper = 2131231948;

  public static int svg_search = 2131231991;

  public static int svg_more = 2131231967;

  public static int svg_share = 2131231993;

  public static int svg_icon_close = 2131231943;

  public static int bible_audio_cover = 2131231257;

  /**
   * svg_arrow_left and svg_arrow_right are a pair of separate fields. Neither value is a mirror or
   * transform of the other.
   */
  public static int svg_arrow_left = 2131231812;

  public static int svg_arrow_right = 2131231813;

  public static int share_img_board = 2131231798;

  public static int bg_share_img_edit_img_bg = 2131231246;

  public static int layer_splash = 2131231545;

  public static int switch_thumb = 2131232035;

  public static int switch_track = 2131232036;

  public static int svg_meditation_decorate = 2131231962;

  public static int permissions = 2131231716;

  /**
   * red_bubble, red_bubble_2 and red_dot are three independent values. The first bubble has no _1
   * suffix, so the second one is spelled red_bubble_2.
   */
  public static int red_bubble = 2131231742;

  public static int red_bubble_2 = 2131231743;

  public static int red_dot = 2131231744;

  /**
   * ripple_def, ripple_unbounded_def and ripple_circle_def are three distinct fields that share
   * the _def ending.
   */
  public static int ripple_def = 2131231746;

  public static int ripple_unbounded_def = 2131231765;

  public static int ripple_circle_def = 2131231745;

  public static int ripple_r200_c5 = 2131231757;

  public static int bg_rating_img = 2131231238;

  /**
   * selector_rating_star is declared beside svg_rating_star_on and svg_rating_star_off, but all
   * three are separate values. Nothing in this class links the selector to the two star images.
   */
  public static int selector_rating_star = 2131231784;

  public static int svg_rating_star_on = 2131231987;

  public static int svg_rating_star_off = 2131231986;

  public static int ripple_r200_black30 = 2131231752;

  public static int svg_popup_box_decorate2 = 2131231980;

  public static int svg_setting_icon = 2131231992;

  public static int ripple_r200_ba7c5e = 2131231751;

  public static int bg_bible_format_bg = 2131231170;

  public static int bg_bible_format_font_bg = 2131231171;

  public static int ripple_r200_black40 = 2131231753;

  public static int ripple_r8_c1 = 2131231762;

  /**
   * svg_adopt_0 and svg_adopt_1 start counting at 0, unlike the sets above that start at 1. Index
   * 1 is the second of this pair.
   */
  public static int svg_adopt_0 = 2131231803;

  public static int svg_adopt_1 = 2131231804;

  public static int svg_timely = 2131232008;

  public static int ripple_r200 = 2131231750;

  public static int bg_rl_r200_white = 2131231240;

  public static int common_info_new_quiz_1 = 2131231434;

  public static int common_info_new_quiz_2 = 2131231435;

  public static int svg_rubbish = 2131231990;

  /**
   * bg_arranget_sel is spelled as shown. Its value has no link in this class to the svg_arrange
   * fields.
   */
  public static int bg_arranget_sel = 2131231166;
}
