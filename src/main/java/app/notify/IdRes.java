/*
 * Holds fixed int values under view-id names, one public static field each. The fields are not
 * final, so any code can reassign them at runtime and later readers see the new value. Values rise
 * with the alphabetical order of the names.
 */
package app.notify;

public final class IdRes {
    public static int card = 2131362460;
    public static int fl_day = 2131362631;
    public static int fl_root = 2131362640;
    public static int iv_close = 2131362938;
    public static int iv_notify_close = 2131362977;
    public static int iv_pray = 2131362982;
    /**
     * iv_red_dot_day and iv_red_dot_pray are adjacent values.
     */
    public static int iv_red_dot_day = 2131362985;
    public static int iv_red_dot_pray = 2131362986;
    public static int iv_status_icon = 2131363000;
    public static int ll_btn = 2131363040;
    /**
     * ll_plan_item_1 to ll_plan_item_3 are three consecutive values, matching their suffixes.
     */
    public static int ll_plan_item_1 = 2131363058;
    public static int ll_plan_item_2 = 2131363059;
    public static int ll_plan_item_3 = 2131363060;
    public static int ll_pray = 2131363062;
    public static int ll_sel = 2131363070;
    public static int ll_status = 2131363072;
    public static int ll_title = 2131363075;
    /**
     * notification_id_app_icon through notification_id_title are sixteen consecutive values in
     * name order.
     */
    public static int notification_id_app_icon = 2131363198;
    public static int notification_id_app_name = 2131363199;
    public static int notification_id_btn = 2131363200;
    public static int notification_id_btn_a = 2131363201;
    public static int notification_id_btn_b = 2131363202;
    public static int notification_id_btn_bg = 2131363203;
    public static int notification_id_content = 2131363204;
    public static int notification_id_divider = 2131363205;
    public static int notification_id_img = 2131363206;
    public static int notification_id_portrait = 2131363207;
    public static int notification_id_root = 2131363208;
    public static int notification_id_style_4_btn_a = 2131363209;
    public static int notification_id_style_4_btn_a_icon = 2131363210;
    public static int notification_id_style_4_btn_b = 2131363211;
    public static int notification_id_style_4_btn_b_icon = 2131363212;
    public static int notification_id_title = 2131363213;
    public static int sw_layout = 2131363406;
    public static int tv_day = 2131363607;
    /**
     * tv_plan_item_1 to tv_plan_item_3 are three consecutive values, matching the ll_plan_item
     * group's numbering.
     */
    public static int tv_plan_item_1 = 2131363645;
    public static int tv_plan_item_2 = 2131363646;
    public static int tv_plan_item_3 = 2131363647;
    public static int tv_pray = 2131363651;
    public static int tv_pray_title = 2131363652;
    public static int tv_status = 2131363676;
}
