/*
 * Holds integer resource ids for ad-related layouts, read wherever one of these layouts is
 * inflated by id.
 */
package ad;

/**
 * The fields are static but not final, so they are not compile-time constants and every caller
 * reads the current value at run time. Each value has to match the id the resource build gave that
 * layout, or inflating by it finds the wrong layout or none.
 */
public final class LayoutIds {
    public static int activity_ad_test = 2131558429;
    public static int activity_ad_test2 = 2131558430;
    public static int activity_ad_test3 = 2131558431;
    public static int activity_ad_test4 = 2131558432;
    public static int activity_fullscreen_native_ad = 2131558446;
    public static int item_ad_test = 2131558885;
    public static int layout_ad_container_1 = 2131558926;
    public static int layout_ad_container_3 = 2131558927;
    public static int layout_ad_container_4 = 2131558928;
    public static int layout_ad_container_r10_bf96700f = 2131558929;
    public static int layout_ad_container_r14_bf96700f = 2131558930;
    public static int layout_ad_container_r14_c1 = 2131558931;
    public static int layout_ad_container_r14_c1_1 = 2131558932;
    public static int layout_ad_container_r16_c1 = 2131558933;
    public static int layout_ad_container_transparent = 2131558934;
    public static int layout_ad_rv_container_1 = 2131558935;
    public static int layout_native_ad_1 = 2131558953;
    public static int layout_native_ad_2 = 2131558954;
    public static int layout_native_ad_3 = 2131558955;
    public static int layout_native_ad_4 = 2131558956;
    public static int layout_native_ad_placeholder_1 = 2131558957;
    public static int layout_native_ad_placeholder_2 = 2131558958;
}
