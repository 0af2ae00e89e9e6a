/*
 * Maps drawable names to int identifiers as static fields. None of them is final, so they are not
 * compile-time constants, cannot serve as switch case labels, and may be reassigned.
 */
package app.plan.res;

public final class PlanDrawableIds {

    public static int bg_b2000000_00000000 = 2131231168;
    public static int bg_plan_category = 2131231192;
    public static int bg_plan_datail_panel = 2131231194;
    public static int bg_plan_day = 2131231195;
    public static int bg_plan_node = 2131231199;
    public static int bg_plan_node2 = 2131231200;
    public static int svg_completion_list = 2131231832;
    public static int svg_learning_calendar = 2131231954;
    public static int svg_me2 = 2131231961;
    public static int svg_solid_check_mark = 2131231998;
    public static int svg_solid_check_mark_line = 2131231999;
}
