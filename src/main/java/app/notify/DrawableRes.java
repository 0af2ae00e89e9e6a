/*
 * Holds fixed int values under drawable names, one public static field each. The fields are not
 * final, so any code can reassign them at runtime and later readers see the new value. Values rise
 * in the same order as the alphabetically sorted names.
 */
package app.notify;

public final class DrawableRes {
    /**
     * The six bg_notify_small values are consecutive integers, so each suffix lines up with its
     * offset from the first.
     */
    public static int bg_notify_small_1 = 2131231186;
    public static int bg_notify_small_2 = 2131231187;
    public static int bg_notify_small_3 = 2131231188;
    public static int bg_notify_small_4 = 2131231189;
    public static int bg_notify_small_5 = 2131231190;
    public static int bg_notify_small_6 = 2131231191;
    public static int bg_plan_item_1 = 2131231196;
    public static int bg_plan_item_2 = 2131231197;
    public static int bg_plan_item_3 = 2131231198;
    /**
     * The bg_style values are consecutive across styles 1, 2, 3 and 5 in name order. There is no
     * style 4 entry here.
     */
    public static int bg_style_1_btn_large = 2131231247;
    public static int bg_style_1_btn_small = 2131231248;
    public static int bg_style_2_btn_large = 2131231249;
    public static int bg_style_2_btn_small = 2131231250;
    public static int bg_style_3_btn = 2131231251;
    public static int bg_style_3_mask = 2131231252;
    public static int bg_style_5_btn_large = 2131231253;
    public static int bg_style_5_btn_small = 2131231254;
    /**
     * ellipse0 to ellipse6 are also consecutive, but this numbering starts at 0 while the other
     * families start at 1.
     */
    public static int ellipse0 = 2131231483;
    public static int ellipse1 = 2131231484;
    public static int ellipse2 = 2131231485;
    public static int ellipse3 = 2131231486;
    public static int ellipse4 = 2131231487;
    public static int ellipse5 = 2131231488;
    public static int ellipse6 = 2131231489;
    public static int ic_notification = 2131231534;
    public static int icon_plan_item = 2131231540;
    public static int plan_0 = 2131231718;
    public static int plan_off_bg_1 = 2131231719;
    public static int plan_off_bg_2 = 2131231720;
    public static int plan_off_bg_3 = 2131231721;
    public static int plan_off_bg_4 = 2131231722;
    public static int plan_off_bg_5 = 2131231723;
    public static int push_answer_background = 2131231738;
    public static int push_details = 2131231739;
    public static int shape_red_dot = 2131231795;
    public static int svg_add_to_wish_green = 2131231802;
    public static int svg_home_play_kebao = 2131231866;
    /**
     * The four svg_notification values are consecutive, in the order bible, close, pray, quiz.
     */
    public static int svg_notification_bible = 2131231973;
    public static int svg_notification_close = 2131231974;
    public static int svg_notification_pray = 2131231975;
    public static int svg_notification_quiz = 2131231976;
}
