package app.mood;

/**
 * Public static, non-final int fields that map view names to numeric ids, read at run time and
 * reassignable by any code.
 */
public final class ViewIds {
    public static int ll_week = 2131363082;

    public static int ll_bar = 2131363037;

    public static int tv_skip = 2131363674;

    public static int tv_close = 2131363590;

    public static int mood_container = 2131363142;

    public static int iv_next = 2131362975;

    public static int view = 2131363728;

    public static int tv_fun_fact = 2131363623;

    public static int rv = 2131363297;

    public static int tv_date_day = 2131363604;

    public static int tv_date_month = 2131363605;

    public static int iv_icon = 2131362961;

    public static int separator = 2131363336;

    public static int tv_date_year = 2131363606;

    public static int content = 2131362501;

    public static int iv_mood = 2131362973;

    public static int iv_bg = 2131362931;

    public static int iv_back = 2131362930;

    public static int iv_decorate = 2131362946;

    public static int tv_title = 2131363681;

    public static int container = 2131362500;

    public static int tv_subtitle = 2131363677;

    public static int tv_ref = 2131363667;

    public static int tv_share = 2131363672;

    public static int iv_refresh = 2131362989;

    public static int calendarView = 2131362456;

    public static int tv_content = 2131363596;

    public static int calendarLayout = 2131362455;

    public static int iv_previous = 2131362984;
}
