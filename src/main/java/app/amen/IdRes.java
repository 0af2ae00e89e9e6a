/*
 * Integer IDs for views in the amen, gospel/psalm and verse-history layouts, referenced by name
 * from code. The values are plain static ints rather than constants, so they are not inlined at
 * compile time and can be switched on only through if chains, not switch labels. The numbers rise
 * in the same order as the names sort alphabetically.
 */
package app.amen;

public final class IdRes {
    
    public static int amen_button = 2131361896;
    
    public static int amen_container = 2131361897;
    
    public static int back = 2131362319;
    
    public static int back_button = 2131362320;
    
    public static int background = 2131362321;
    
    public static int cl_root = 2131362483;
    
    public static int content = 2131362501;
    
    public static int countdown_view = 2131362509;
    
    public static int fl_container = 2131362629;
    
    /**
     * fl_day1 through fl_day7 are seven IDs with consecutive values, one per day slot. Code that
     * loops over them must use the names, because the numbers are not guaranteed to stay
     * contiguous.
     */
    public static int fl_day1 = 2131362632;
    
    public static int fl_day2 = 2131362633;
    
    public static int fl_day3 = 2131362634;
    
    public static int fl_day4 = 2131362635;
    
    public static int fl_day5 = 2131362636;
    
    public static int fl_day6 = 2131362637;
    
    public static int fl_day7 = 2131362638;
    
    public static int flash = 2131362641;
    
    public static int full_view = 2131362651;
    
    public static int gospel_content = 2131362660;
    
    public static int gospel_ref = 2131362662;
    
    public static int image_view = 2131362696;
    
    public static int iv_amen_bg = 2131362927;
    
    public static int iv_back = 2131362930;
    
    /**
     * iv_bgm identifies a view that the music toggle could target. The toggle itself receives its
     * icon directly as a constructor argument.
     */
    public static int iv_bgm = 2131362932;
    
    public static int iv_copy = 2131362942;
    
    /**
     * The gospel and psalm copy and share icons have separate IDs, so one screen can hold both
     * sections and act on each independently.
     */
    public static int iv_copy_gospel = 2131362943;
    
    public static int iv_copy_psalm = 2131362944;
    
    public static int iv_finish = 2131362953;
    
    public static int iv_icon = 2131362961;
    
    public static int iv_moon_icon = 2131362974;
    
    public static int iv_share = 2131362991;
    
    public static int iv_share_gospel = 2131362992;
    
    public static int iv_share_psalm = 2131362993;
    
    public static int iv_simple_icon = 2131362994;
    
    public static int ll_container = 2131363042;
    
    public static int ll_top_bar = 2131363079;
    
    public static int lottie = 2131363089;
    
    public static int lottie_animation_view = 2131363091;
    
    public static int meditation = 2131363123;
    
    public static int meditation_container = 2131363124;
    
    public static int meditation_content = 2131363125;
    
    public static int meditation_decoration = 2131363126;
    
    public static int notification_guide = 2131363197;
    
    public static int prayer = 2131363265;
    
    public static int prayer_container = 2131363266;
    
    public static int prayer_content = 2131363267;
    
    public static int prayer_decoration = 2131363268;
    
    public static int psalm_content = 2131363274;
    
    public static int psalm_ref = 2131363275;
    
    /**
     * recycler_view, view_pager and vs_empty name list, pager and empty-state views. Pager tabs
     * switch pages through the binding's viewPager field rather than looking up this ID.
     */
    public static int recycler_view = 2131363282;
    
    public static int reference = 2131363283;
    
    public static int scroll_view = 2131363315;
    
    public static int section_header_title = 2131363328;
    
    public static int simple_view = 2131363349;
    
    public static int top_bar = 2131363460;
    
    public static int tv_1 = 2131363574;
    
    public static int tv_amen_result = 2131363582;
    
    public static int tv_content = 2131363596;
    
    public static int tv_content_2 = 2131363600;
    
    public static int tv_countdown_title = 2131363602;
    
    public static int tv_from = 2131363622;
    
    public static int tv_gospel_title = 2131363624;
    
    public static int tv_hint = 2131363626;
    
    public static int tv_psalm_title = 2131363657;
    
    public static int tv_ref = 2131363667;
    
    public static int tv_simple_title = 2131363673;
    
    public static int tv_subtitle = 2131363677;
    
    public static int tv_title = 2131363681;
    
    public static int tv_title_2 = 2131363684;
    
    public static int view_pager = 2131363733;
    
    /**
     * vs_empty is the last and highest ID in the table.
     */
    public static int vs_empty = 2131363745;
}
