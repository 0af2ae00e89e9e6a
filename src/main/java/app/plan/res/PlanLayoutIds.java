/*
 * Maps layout names to int identifiers, one static field each, covering activity, fragment,
 * header, item and layout entries. The fields are not final, so they are not compile-time
 * constants. They cannot be switch case labels, and any assignment elsewhere changes the value
 * that every later reader sees.
 */
package app.plan.res;

public final class PlanLayoutIds {

    public static int activity_plan_detail = 2131558451;
    public static int activity_plan_list = 2131558452;
    public static int activity_plan_setting = 2131558453;
    public static int fragment_plan = 2131558865;
    public static int header_plan_detail = 2131558876;
    public static int item_home_plan = 2131558896;
    public static int item_plan_caterory = 2131558905;
    public static int item_plan_complete = 2131558906;
    public static int item_plan_detail = 2131558907;
    public static int item_plan_empty = 2131558908;
    public static int item_plan_home = 2131558909;
    public static int item_plan_ing = 2131558910;
    public static int item_plan_list = 2131558911;
    public static int layout_plan_category = 2131558960;
    public static int layout_plan_detail_panel = 2131558962;
}
