package app.bible;

/**
 * Lists view ids as public static int fields, one per name, declared alphabetically, with values
 * that rise in that order from 2131362402 to 2131363745, so no two fields share a value.
 */
public final class IdRes
{
    /**
     * As in the other id classes, these fields are not final: reassigning one changes what every
     * later reader sees, and none of them can be used as a switch case label.
     */
    public static int btn = 2131362402;
    public static int btn_abbreviation = 2131362403;
    public static int btn_action = 2131362405;
    public static int btn_close = 2131362411;
    public static int btn_highlight = 2131362421;
    public static int btn_history = 2131362422;
    public static int btn_mark = 2131362429;
    public static int btn_next = 2131362435;
    public static int btn_note = 2131362436;
    public static int btn_plan_view_all = 2131362438;
    public static int btn_read = 2131362442;
    public static int btn_return = 2131362446;
    public static int cl_controller = 2131362480;
    public static int cl_item = 2131362481;
    public static int cl_plan_controller = 2131362482;
    public static int divider = 2131362572;
    /**
     * start and end are placed by their plain names among the prefixed names rather than grouped
     * together, so end sits between divider and et_content.
     */
    public static int end = 2131362592;
    public static int et_content = 2131362603;
    public static int et_note = 2131362604;
    public static int et_search = 2131362605;
    public static int fl_bottom_controller = 2131362627;
    public static int fl_container = 2131362629;
    /**
     * The four item_ fields have consecutive values, 2131362911 to 2131362914.
     */
    public static int item_copy = 2131362911;
    public static int item_explanation = 2131362912;
    public static int item_note = 2131362913;
    public static int item_share = 2131362914;
    /**
     * The iv_ group is the largest block, with 29 fields running from iv_audio at 2131362928 to
     * iv_search at 2131362990.
     */
    public static int iv_audio = 2131362928;
    public static int iv_avatar = 2131362929;
    public static int iv_back = 2131362930;
    public static int iv_close = 2131362938;
    public static int iv_close_return = 2131362940;
    public static int iv_cover = 2131362945;
    public static int iv_delete = 2131362948;
    public static int iv_edit = 2131362950;
    public static int iv_flash = 2131362954;
    public static int iv_float = 2131362955;
    public static int iv_format = 2131362956;
    public static int iv_highlight = 2131362959;
    public static int iv_history = 2131362960;
    public static int iv_icon = 2131362961;
    public static int iv_icon_cross = 2131362962;
    public static int iv_img = 2131362964;
    /**
     * Paired names such as iv_increase and iv_increase_line sit next to each other with adjacent
     * values, 2131362966 and 2131362967.
     */
    public static int iv_increase = 2131362966;
    public static int iv_increase_line = 2131362967;
    public static int iv_mark = 2131362969;
    public static int iv_menu = 2131362972;
    public static int iv_next = 2131362975;
    public static int iv_note = 2131362976;
    public static int iv_ok = 2131362978;
    public static int iv_pause = 2131362979;
    public static int iv_play = 2131362981;
    public static int iv_pre = 2131362983;
    public static int iv_reduce = 2131362987;
    public static int iv_reduce_line = 2131362988;
    public static int iv_search = 2131362990;
    public static int ll_audio_controller = 2131363036;
    public static int ll_chapter = 2131363041;
    public static int ll_explanation = 2131363046;
    public static int ll_ot_nt = 2131363056;
    public static int ll_top_bar = 2131363079;
    public static int main = 2131363094;
    public static int pb_all = 2131363252;
    public static int pb_book = 2131363253;
    public static int rv = 2131363297;
    public static int rv_color = 2131363298;
    public static int rv_timbre = 2131363302;
    public static int sb_size_pb = 2131363307;
    public static int sb_size_pb_line = 2131363308;
    public static int seek_bar = 2131363329;
    /**
     * start falls between seek_bar and tab_bar for the same alphabetical reason, with the value
     * 2131363388.
     */
    public static int start = 2131363388;
    public static int tab_bar = 2131363417;
    /**
     * tag_bookmark and tag_note take consecutive values, 2131363422 and 2131363423.
     */
    public static int tag_bookmark = 2131363422;
    public static int tag_note = 2131363423;
    /**
     * The tv_ group holds 24 fields, running from tv_audio_title at 2131363584 to tv_title at
     * 2131363681.
     */
    public static int tv_audio_title = 2131363584;
    public static int tv_book_title = 2131363585;
    public static int tv_chapter = 2131363589;
    public static int tv_confirm = 2131363595;
    public static int tv_content = 2131363596;
    public static int tv_day = 2131363607;
    public static int tv_delete = 2131363608;
    public static int tv_duration = 2131363613;
    public static int tv_explanation = 2131363617;
    public static int tv_from = 2131363622;
    public static int tv_item = 2131363629;
    public static int tv_max_all = 2131363632;
    public static int tv_max_book = 2131363633;
    public static int tv_note = 2131363640;
    public static int tv_nt = 2131363641;
    public static int tv_ot = 2131363643;
    public static int tv_progress = 2131363653;
    public static int tv_progress_all = 2131363654;
    public static int tv_progress_book = 2131363655;
    public static int tv_return = 2131363668;
    public static int tv_save = 2131363670;
    public static int tv_speed = 2131363675;
    public static int tv_time = 2131363679;
    public static int tv_title = 2131363681;
    public static int v_bg = 2131363698;
    /**
     * v_color_1 to v_color_4 take 2131363702 to 2131363705 and v_divider follows at 2131363706,
     * while v_font_1 starts at 2131363708, so the two numbered sets do not form one run.
     */
    public static int v_color_1 = 2131363702;
    public static int v_color_2 = 2131363703;
    public static int v_color_3 = 2131363704;
    public static int v_color_4 = 2131363705;
    public static int v_divider = 2131363706;
    public static int v_font_1 = 2131363708;
    public static int v_font_2 = 2131363709;
    public static int v_font_3 = 2131363710;
    public static int v_font_4 = 2131363711;
    public static int v_loading = 2131363720;
    public static int v_sel = 2131363722;
    public static int vp = 2131363741;
    /**
     * vs_empty closes the class with the largest value, 2131363745.
     */
    public static int vs_empty = 2131363745;
}
