/*
 * Holds fixed int values under layout names, one public static field each. The fields are not
 * final, so any code can reassign them at runtime and later readers see the new value. Values rise
 * with the alphabetical order of the names.
 */
package app.notify;

public final class LayoutRes {
    public static int actvity_fsi_notification = 2131558467;
    public static int notification_float_dialog = 2131559043;
    /**
     * notification_resident and notification_resident_small are adjacent values.
     */
    public static int notification_resident = 2131559046;
    public static int notification_resident_small = 2131559047;
    /**
     * notification_style_1_large through notification_style_7_small_12 are 28 consecutive values.
     * Each style has four, in the order large, large_12, small, small_12.
     */
    public static int notification_style_1_large = 2131559048;
    public static int notification_style_1_large_12 = 2131559049;
    public static int notification_style_1_small = 2131559050;
    public static int notification_style_1_small_12 = 2131559051;
    public static int notification_style_2_large = 2131559052;
    public static int notification_style_2_large_12 = 2131559053;
    public static int notification_style_2_small = 2131559054;
    public static int notification_style_2_small_12 = 2131559055;
    public static int notification_style_3_large = 2131559056;
    public static int notification_style_3_large_12 = 2131559057;
    public static int notification_style_3_small = 2131559058;
    public static int notification_style_3_small_12 = 2131559059;
    public static int notification_style_4_large = 2131559060;
    public static int notification_style_4_large_12 = 2131559061;
    public static int notification_style_4_small = 2131559062;
    public static int notification_style_4_small_12 = 2131559063;
    public static int notification_style_5_large = 2131559064;
    public static int notification_style_5_large_12 = 2131559065;
    public static int notification_style_5_small = 2131559066;
    public static int notification_style_5_small_12 = 2131559067;
    public static int notification_style_6_large = 2131559068;
    public static int notification_style_6_large_12 = 2131559069;
    public static int notification_style_6_small = 2131559070;
    public static int notification_style_6_small_12 = 2131559071;
    /**
     * Style 7 closes the run. Its small_12 entry is the highest value in the class.
     */
    public static int notification_style_7_large = 2131559072;
    public static int notification_style_7_large_12 = 2131559073;
    public static int notification_style_7_small = 2131559074;
    public static int notification_style_7_small_12 = 2131559075;
}
