/*
 * Public static int fields that map names to fixed numeric ids; because they are not final,
 * callers read them at run time instead of inlining them, and any code may reassign them.
 */
package app.mood;

public final class DrawableIds {
    public static int svg_refresh = 2131231989;

    public static int ripple_r200_c6 = 2131231758;

    public static int svg_mood_placeholder = 2131231964;

    public static int bg_mood_calendar = 2131231183;

    public static int angry = 2131230902;

    public static int bg_r200_white10 = 2131231233;

    public static int afraid = 2131230898;

    public static int weak = 2131232090;

    public static int mood_decoration = 2131231649;

    public static int bg_mood_card = 2131231184;

    public static int happy = 2131231499;

    public static int nervous = 2131231689;

    public static int mood_bg = 2131231648;

    public static int ripple_r200_c6_5 = 2131231759;

    public static int sad = 2131231767;

    public static int hopeful = 2131231500;

    public static int adopt_unselected = 2131230897;

    public static int bg_mood_skip = 2131231185;

    public static int calm = 2131231413;

    public static int lonely = 2131231547;

    public static int bg_r200_white = 2131231232;

    public static int c1_round_background = 2131231410;
}
