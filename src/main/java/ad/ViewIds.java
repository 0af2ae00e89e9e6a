/*
 * Holds integer ids for the views in the ad layouts and test screens: buttons, text fields, media,
 * containers and lists.
 */
package ad;

/**
 * Like the layout ids, these are non-final statics that are read at run time. Each value has to
 * equal the id the resource build gave that view, because a findViewById lookup with an id the
 * inflated layout does not contain returns null.
 */
public final class ViewIds {
    public static int ad_btn = 2131361874;
    public static int ad_close = 2131361876;
    public static int ad_container = 2131361877;
    public static int ad_content = 2131361878;
    public static int ad_desc = 2131361879;
    public static int ad_flag = 2131361880;
    public static int ad_icon_media = 2131361881;
    public static int ad_loading_view = 2131361882;
    public static int ad_media = 2131361883;
    public static int ad_placeholder = 2131361884;
    public static int ad_root = 2131361885;
    public static int ad_tag = 2131361886;
    public static int ad_title = 2131361887;
    public static int btn_back = 2131362408;
    public static int btn_go = 2131362419;
    public static int btn_init = 2131362423;
    public static int btn_inter_load = 2131362424;
    public static int btn_inter_show = 2131362425;
    public static int btn_native_load = 2131362432;
    public static int btn_native_remove = 2131362433;
    public static int btn_native_show = 2131362434;
    public static int btn_next = 2131362435;
    public static int card_icon = 2131362462;
    public static int card_media = 2131362463;
    public static int fl_container = 2131362629;
    public static int guideline = 2131362670;
    public static int iv_complete = 2131362941;
    public static int ll_layout = 2131363050;
    public static int rv = 2131363297;
    public static int sv = 2131363403;
    public static int top_layout = 2131363461;
    public static int tv = 2131363573;
    public static int tv_close = 2131363590;
    public static int tv_time = 2131363679;
    public static int v_view = 2131363725;
}
