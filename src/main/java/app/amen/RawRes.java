/*
 * Integer IDs for raw resources: two background-music tracks and three JSON animation files.
 */
package app.amen;

public final class RawRes {
    
    public static int bgm_1 = 2131820545;
    
    public static int bgm_2 = 2131820546;
    
    public static int json_amen = 2131820554;
    
    public static int json_circles = 2131820555;
    
    public static int json_switch2 = 2131820558;
}
