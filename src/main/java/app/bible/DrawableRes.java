/*
 * Lists drawable names as public static int fields, declared alphabetically, with values that rise
 * in that order, so no two fields share a value.
 */
package app.bible;

public final class DrawableRes
{
    /**
     * None of these fields is final, so their values are read at run time instead of being copied
     * into the code that uses them, and none can be used as a switch case label or an annotation
     * argument.
     */
    public static int amen_decorate = 2131230900;
    /**
     * Names with digits sort before letters here, so bg_584839_26201a comes first in the bg_
     * group, with 2131231163.
     */
    public static int bg_584839_26201a = 2131231163;
    public static int bg_audio_read = 2131231167;
    public static int bg_bible_cover = 2131231169;
    public static int bg_color_sel = 2131231179;
    public static int bg_explanation = 2131231181;
    public static int bg_plan_controller = 2131231193;
    public static int bg_r12_59abe7_2be7b759 = 2131231215;
    public static int bg_r16_c1 = 2131231220;
    public static int bg_r200_c1 = 2131231223;
    public static int bg_r200_c1_s_c3 = 2131231225;
    public static int bg_sel_bg_color = 2131231245;
    public static int bg_timbre = 2131231255;
    public static int completed_background = 2131231436;
    public static int fg_bible_bg_btn_sel = 2131231492;
    public static int fg_bible_bg_btn_unsel = 2131231493;
    public static int layer_bible_progress = 2131231544;
    public static int pb_read_all = 2131231712;
    public static int pb_read_book = 2131231713;
    public static int ripple_r9 = 2131231763;
    /**
     * The four seekbar_ fields take consecutive values, 2131231768 through 2131231771.
     */
    public static int seekbar_bible_audio_progress = 2131231768;
    public static int seekbar_bible_audio_thumb = 2131231769;
    public static int seekbar_bible_format_progress = 2131231770;
    public static int seekbar_bible_thumb_18 = 2131231771;
    public static int sel_audio_top_btn = 2131231772;
    public static int sel_bg_bible_dialog_btn = 2131231773;
    public static int sel_bg_color1 = 2131231774;
    /**
     * Values are not contiguous: sel_bg_color1 is 2131231774 and the next field,
     * sel_bible_search_filter, is 2131231776, so an id cannot be derived from its neighbour by
     * adding one.
     */
    public static int sel_bible_search_filter = 2131231776;
    public static int sel_book_list_item = 2131231777;
    public static int sel_book_list_item2 = 2131231778;
    public static int sel_book_list_sort_bg = 2131231779;
    public static int sel_chapter_list_item = 2131231780;
    public static int sel_mark_list_item_action = 2131231781;
    public static int sel_text_size = 2131231782;
    public static int share_background1 = 2131231796;
    public static int share_background2 = 2131231797;
    /**
     * The svg_ group runs from svg_add at 2131231800 to svg_write at 2131232034 and keeps the same
     * name and value order as the rest of the class.
     */
    public static int svg_add = 2131231800;
    public static int svg_az_1 = 2131231815;
    public static int svg_az_2 = 2131231816;
    public static int svg_color_ring = 2131231829;
    public static int svg_control_center = 2131231834;
    public static int svg_dark_mode = 2131231836;
    public static int svg_evious_song = 2131231840;
    public static int svg_format_size_increase = 2131231847;
    public static int svg_format_size_reduce = 2131231848;
    public static int svg_format_t = 2131231849;
    public static int svg_highig = 2131231853;
    public static int svg_holy_bible_preservation = 2131231855;
    public static int svg_icon_drop_down = 2131231944;
    public static int svg_icon_line_arrow_right_small = 2131231947;
    public static int svg_label1 = 2131231950;
    public static int svg_label2 = 2131231951;
    public static int svg_label_joined_line = 2131231952;
    public static int svg_label_line = 2131231953;
    public static int svg_line_spacing1 = 2131231955;
    public static int svg_line_spacing2 = 2131231956;
    public static int svg_menu = 2131231963;
    public static int svg_name_sort = 2131231968;
    public static int svg_next_song = 2131231969;
    public static int svg_note_line = 2131231970;
    public static int svg_pause = 2131231977;
    public static int svg_play = 2131231979;
    public static int svg_share_picture = 2131231995;
    public static int svg_shutdown = 2131231996;
    public static int svg_sound = 2131232000;
    public static int svg_suspend = 2131232006;
    public static int svg_time_sort = 2131232007;
    public static int svg_timewithgod_cover_background1 = 2131232009;
    public static int svg_timewithgod_cover_background4_1 = 2131232010;
    public static int svg_timewithgod_cover_background4_2 = 2131232011;
    public static int svg_write = 2131232034;
    /**
     * The three timbre_ fields close the list with consecutive values 2131232038 to 2131232040,
     * the largest in the class.
     */
    public static int timbre_elder = 2131232038;
    public static int timbre_man = 2131232039;
    public static int timbre_woman = 2131232040;
}
