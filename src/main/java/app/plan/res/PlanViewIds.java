/*
 * Maps view names to int identifiers, one static field each. The fields are not final, so they are
 * not compile-time constants: code cannot use them as switch case labels and must compare them
 * with if chains instead. Any assignment elsewhere changes the value for every later reader.
 */
package app.plan.res;

public final class PlanViewIds {

    /**
     * Names are grouped by prefix (btn_, cl_, iv_, ll_, tv_, v_) and listed alphabetically.
     * Nothing checks that values are unique, so whoever edits this list must keep each value
     * distinct, as all current entries are.
     */
    public static int btn_action = 2131362405;
    public static int btn_again = 2131362407;
    public static int btn_complete = 2131362416;
    public static int btn_share = 2131362447;
    public static int btn_state = 2131362449;
    public static int cl_item = 2131362481;
    public static int iv_complete = 2131362941;
    public static int iv_cover = 2131362945;
    public static int iv_finish = 2131362953;
    public static int iv_icon = 2131362961;
    public static int iv_plans_empty = 2131362980;
    public static int ll_bottom_bar = 2131363039;
    public static int ll_panel = 2131363057;
    public static int ll_switch = 2131363073;
    public static int ll_time = 2131363074;
    public static int ll_top = 2131363078;
    public static int ll_top_bar = 2131363079;
    public static int rv = 2131363297;
    public static int sw = 2131363405;
    public static int tv_all = 2131363580;
    public static int tv_content = 2131363596;
    public static int tv_day = 2131363607;
    public static int tv_finish = 2131363621;
    public static int tv_item = 2131363629;
    public static int tv_people = 2131363644;
    public static int tv_plan_time = 2131363649;
    public static int tv_plans_empty = 2131363650;
    public static int tv_quit = 2131363661;
    public static int tv_reading = 2131363666;
    public static int tv_time = 2131363679;
    public static int tv_title = 2131363681;
    public static int v_divider = 2131363706;
    public static int v_dot = 2131363707;
    public static int v_line_bot = 2131363717;
    public static int v_line_bot_first = 2131363718;
    public static int v_line_top = 2131363719;
}
