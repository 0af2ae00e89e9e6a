/*
 * Integer IDs for the layout resources of the amen flow, covering the landing, main, result,
 * gospel/psalm and verse-history screens. It also covers their card, header and footer item views.
 * Like the other resource tables, the fields are static and not final, and each one is read by
 * name when a layout is inflated.
 */
package app.amen;

public final class LayoutRes {
    
    public static int activity_amen_landing = 2131558435;
    
    public static int amen_activity = 2131558469;
    
    public static int amen_card_view = 2131558470;
    
    public static int amen_countdown_view = 2131558471;
    
    public static int amen_finished_center_view = 2131558472;
    
    public static int amen_finished_view = 2131558473;
    
    public static int amen_image_view = 2131558474;
    
    public static int amen_result_activity = 2131558475;
    
    public static int archived_card_view = 2131558632;
    
    public static int base_archived_fragment = 2131558633;
    
    public static int fragment_amen_animation = 2131558858;
    
    public static int gospel_psalm_activity = 2131558870;
    
    public static int gospel_psalm_card_view = 2131558871;
    
    /**
     * The history_verse_* entries form one group: the activity layout plus its list item,
     * section-header and footer rows.
     */
    public static int history_verse_activity = 2131558878;
    
    public static int history_verse_list_footer = 2131558879;
    
    public static int history_verse_list_item = 2131558880;
    
    public static int history_verse_list_section_header = 2131558881;
}
