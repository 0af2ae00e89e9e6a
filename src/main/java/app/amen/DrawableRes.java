/*
 * Integer IDs for drawable resources used by the amen screens, looked up by name in code such as
 * the music toggle. This code swaps svg_bgm and svg_bgm_mute. The fields are static and not final,
 * so each read sees whatever value the field holds at that moment.
 */
package app.amen;

public final class DrawableRes {
    
    public static int bg_circle_border = 2131231173;
    
    public static int bg_circle_c5 = 2131231174;
    
    public static int bg_circle_c6 = 2131231175;
    
    public static int bg_circle_red = 2131231176;
    
    public static int bg_circle_white = 2131231177;
    
    public static int bg_r18_c1 = 2131231221;
    
    public static int pray_2 = 2131231724;
    
    public static int ripple_r200_c3 = 2131231756;
    
    public static int ripple_r200_white30 = 2131231760;
    
    public static int svg_amen_bg = 2131231805;
    
    /**
     * Shown while background music plays; the toggle pairs it with a spin animation.
     */
    public static int svg_bgm = 2131231817;
    
    /**
     * Shown while background music is muted; the toggle clears any animation when it sets this.
     */
    public static int svg_bgm_mute = 2131231818;
    
    public static int svg_color_bible_book = 2131231828;
    
    public static int svg_file_copy = 2131231843;
    
    public static int svg_flash = 2131231845;
    
    public static int svg_moon_icon = 2131231966;
    
    public static int svg_solid_check_mark = 2131231998;
    
    public static int svg_sun_icon = 2131232005;
}
