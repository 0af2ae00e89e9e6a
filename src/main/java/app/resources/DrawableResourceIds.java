/*
 * Maps each drawable resource name to a public static int id, giving callers a named field in
 * place of a bare number. The class holds only fields, with no methods or logic. The ids strictly
 * increase in declaration order, but they are not contiguous: unbroken runs are separated by gaps.
 * Because the fields are not final, they are shared mutable state and cannot be used as switch
 * case labels.
 */
package app.resources;

// Drawable resource ids.
public final class DrawableResourceIds {
    /**
     * The abc_ block is one unbroken run of 79 fields, from 2131230791 here to 2131230869 at
     * abc_vector_test, each one above the previous, so there is no unused value between any two
     * neighbours inside it.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230791;
    public static int abc_action_bar_item_background_material = 2131230792;
    public static int abc_btn_borderless_material = 2131230793;
    public static int abc_btn_check_material = 2131230794;
    public static int abc_btn_check_material_anim = 2131230795;
    /**
     * Names that differ only by a numeric suffix, such as _000 and _015, still get separate ids
     * (2131230796 and 2131230797). Nothing in the value follows from the suffix; the two differ by
     * one only because they are declared next to each other.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230796;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230797;
    public static int abc_btn_colored_material = 2131230798;
    public static int abc_btn_default_mtrl_shape = 2131230799;
    public static int abc_btn_radio_material = 2131230800;
    public static int abc_btn_radio_material_anim = 2131230801;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230802;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230803;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230804;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230805;
    public static int abc_cab_background_internal_bg = 2131230806;
    public static int abc_cab_background_top_material = 2131230807;
    public static int abc_cab_background_top_mtrl_alpha = 2131230808;
    public static int abc_control_background_material = 2131230809;
    public static int abc_dialog_material_background = 2131230810;
    public static int abc_edit_text_material = 2131230811;
    public static int abc_ic_ab_back_material = 2131230812;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230813;
    public static int abc_ic_clear_material = 2131230814;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230815;
    public static int abc_ic_go_search_api_material = 2131230816;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230817;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230818;
    public static int abc_ic_menu_overflow_material = 2131230819;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230820;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230821;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230822;
    public static int abc_ic_search_api_material = 2131230823;
    public static int abc_ic_voice_search_api_material = 2131230824;
    public static int abc_item_background_holo_dark = 2131230825;
    public static int abc_item_background_holo_light = 2131230826;
    public static int abc_list_divider_material = 2131230827;
    public static int abc_list_divider_mtrl_alpha = 2131230828;
    public static int abc_list_focused_holo = 2131230829;
    public static int abc_list_longpressed_holo = 2131230830;
    public static int abc_list_pressed_holo_dark = 2131230831;
    public static int abc_list_pressed_holo_light = 2131230832;
    public static int abc_list_selector_background_transition_holo_dark = 2131230833;
    public static int abc_list_selector_background_transition_holo_light = 2131230834;
    public static int abc_list_selector_disabled_holo_dark = 2131230835;
    public static int abc_list_selector_disabled_holo_light = 2131230836;
    public static int abc_list_selector_holo_dark = 2131230837;
    public static int abc_list_selector_holo_light = 2131230838;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230839;
    public static int abc_popup_background_mtrl_mult = 2131230840;
    public static int abc_ratingbar_indicator_material = 2131230841;
    public static int abc_ratingbar_material = 2131230842;
    public static int abc_ratingbar_small_material = 2131230843;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230844;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230845;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230846;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230847;
    public static int abc_scrubber_track_mtrl_alpha = 2131230848;
    public static int abc_seekbar_thumb_material = 2131230849;
    public static int abc_seekbar_tick_mark_material = 2131230850;
    public static int abc_seekbar_track_material = 2131230851;
    public static int abc_spinner_mtrl_am_alpha = 2131230852;
    public static int abc_spinner_textfield_background_material = 2131230853;
    public static int abc_star_black_48dp = 2131230854;
    public static int abc_star_half_black_48dp = 2131230855;
    public static int abc_switch_thumb_material = 2131230856;
    public static int abc_switch_track_mtrl_alpha = 2131230857;
    public static int abc_tab_indicator_material = 2131230858;
    public static int abc_tab_indicator_mtrl_alpha = 2131230859;
    public static int abc_text_cursor_material = 2131230860;
    public static int abc_text_select_handle_left_mtrl = 2131230861;
    public static int abc_text_select_handle_middle_mtrl = 2131230862;
    public static int abc_text_select_handle_right_mtrl = 2131230863;
    public static int abc_textfield_activated_mtrl_alpha = 2131230864;
    public static int abc_textfield_default_mtrl_alpha = 2131230865;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230866;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230867;
    public static int abc_textfield_search_material = 2131230868;
    public static int abc_vector_test = 2131230869;
    /**
     * The sequence jumps here from 2131230869 to 2131231147, a gap of 278, so the ids are not
     * positions in one dense table. Adding an offset to one id can give a value that no field here
     * holds.
     */
    public static int avd_hide_password = 2131231147;
    public static int avd_show_password = 2131231148;
    /**
     * The eight btn_ fields run without gaps from 2131231402 to 2131231409. Each static state
     * (checked, unchecked, off, on) is followed by the animation leading to the other state.
     */
    public static int btn_checkbox_checked_mtrl = 2131231402;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231403;
    public static int btn_checkbox_unchecked_mtrl = 2131231404;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231405;
    public static int btn_radio_off_mtrl = 2131231406;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231407;
    public static int btn_radio_on_mtrl = 2131231408;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231409;
    /**
     * The design_ entries take 2131231473 to 2131231477. design_ic_visibility and
     * design_ic_visibility_off are distinct ids with no arithmetic link beyond being declared next
     * to each other.
     */
    public static int design_fab_background = 2131231473;
    public static int design_ic_visibility = 2131231474;
    public static int design_ic_visibility_off = 2131231475;
    public static int design_password_eye = 2131231476;
    public static int design_snackbar_background = 2131231477;
    /**
     * Among the ic_ fields some values are skipped: 2131231507 before ic_call_answer, and
     * 2131231514 to 2131231515 before ic_clear_black_24. No field here holds those numbers.
     */
    public static int ic_arrow_back_black_24 = 2131231506;
    /**
     * The six ic_call_ fields are consecutive, from 2131231508 to 2131231513, and each base name
     * is followed by its _low form. A lookup by name selects exactly one of them, with no fallback
     * from a normal id to its _low id in this class.
     */
    public static int ic_call_answer = 2131231508;
    public static int ic_call_answer_low = 2131231509;
    public static int ic_call_answer_video = 2131231510;
    public static int ic_call_answer_video_low = 2131231511;
    public static int ic_call_decline = 2131231512;
    public static int ic_call_decline_low = 2131231513;
    public static int ic_clear_black_24 = 2131231516;
    public static int ic_clock_black_24dp = 2131231517;
    /**
     * ic_keyboard_black_24dp at 2131231524 comes seven after 2131231517, and ic_m3_chip_check
     * follows at 2131231527. Declaration order is kept, but the spacing between ids is not
     * uniform.
     */
    public static int ic_keyboard_black_24dp = 2131231524;
    public static int ic_m3_chip_check = 2131231527;
    public static int ic_m3_chip_checked_circle = 2131231528;
    public static int ic_m3_chip_close = 2131231529;
    public static int ic_mtrl_checked_circle = 2131231530;
    public static int ic_mtrl_chip_checked_black = 2131231531;
    public static int ic_mtrl_chip_checked_circle = 2131231532;
    public static int ic_mtrl_chip_close_circle = 2131231533;
    /**
     * ic_search_black_24 (2131231535) and indeterminate_static (2131231541) each stand alone
     * between gaps, after the run that ends at 2131231533.
     */
    public static int ic_search_black_24 = 2131231535;
    public static int indeterminate_static = 2131231541;
    /**
     * The m3_ and material_ fields form one run of 21 ids, from 2131231550 to 2131231570.
     * m3_avd_hide_password and m3_password_eye are separate from avd_hide_password and
     * design_password_eye above, so moving a caller from one name to the other changes the id it
     * receives.
     */
    public static int m3_avd_hide_password = 2131231550;
    public static int m3_avd_show_password = 2131231551;
    public static int m3_bottom_sheet_drag_handle = 2131231552;
    public static int m3_password_eye = 2131231553;
    public static int m3_popupmenu_background_overlay = 2131231554;
    public static int m3_radiobutton_ripple = 2131231555;
    public static int m3_selection_control_ripple = 2131231556;
    public static int m3_tabs_background = 2131231557;
    public static int m3_tabs_line_indicator = 2131231558;
    public static int m3_tabs_rounded_line_indicator = 2131231559;
    public static int m3_tabs_transparent_background = 2131231560;
    public static int material_cursor_drawable = 2131231561;
    public static int material_ic_calendar_black_24dp = 2131231562;
    public static int material_ic_clear_black_24dp = 2131231563;
    public static int material_ic_edit_black_24dp = 2131231564;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231565;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231566;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231567;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231568;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231569;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231570;
    /**
     * This mtrl_ block is the longest unbroken run after abc_: 37 fields from 2131231650 to
     * 2131231686. Names pairing states in both orders hold different ids, for example
     * icon_checked_unchecked at 2131231655 and icon_unchecked_checked at 2131231658.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231650;
    public static int mtrl_checkbox_button = 2131231651;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231652;
    public static int mtrl_checkbox_button_icon = 2131231653;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231654;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231655;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231656;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231657;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231658;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231659;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231660;
    public static int mtrl_dialog_background = 2131231661;
    public static int mtrl_dropdown_arrow = 2131231662;
    public static int mtrl_ic_arrow_drop_down = 2131231663;
    public static int mtrl_ic_arrow_drop_up = 2131231664;
    public static int mtrl_ic_cancel = 2131231665;
    public static int mtrl_ic_check_mark = 2131231666;
    public static int mtrl_ic_checkbox_checked = 2131231667;
    public static int mtrl_ic_checkbox_unchecked = 2131231668;
    public static int mtrl_ic_error = 2131231669;
    public static int mtrl_ic_indeterminate = 2131231670;
    public static int mtrl_navigation_bar_item_background = 2131231671;
    public static int mtrl_popupmenu_background = 2131231672;
    public static int mtrl_popupmenu_background_overlay = 2131231673;
    public static int mtrl_switch_thumb = 2131231674;
    public static int mtrl_switch_thumb_checked = 2131231675;
    /**
     * mtrl_switch_thumb_checked_pressed (2131231676) and mtrl_switch_thumb_pressed_checked
     * (2131231679) use the same words in a different order, so the field name has to match exactly
     * because the two hold unrelated values.
     */
    public static int mtrl_switch_thumb_checked_pressed = 2131231676;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231677;
    public static int mtrl_switch_thumb_pressed = 2131231678;
    public static int mtrl_switch_thumb_pressed_checked = 2131231679;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231680;
    public static int mtrl_switch_thumb_unchecked = 2131231681;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231682;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231683;
    public static int mtrl_switch_track = 2131231684;
    public static int mtrl_switch_track_decoration = 2131231685;
    public static int mtrl_tabs_default_indicator = 2131231686;
    /**
     * navigation_empty_icon at 2131231688 skips 2131231687. The notification_ and notify_ fields
     * then run without gaps from 2131231697 to 2131231709, 13 ids in all.
     */
    public static int navigation_empty_icon = 2131231688;
    public static int notification_action_background = 2131231697;
    public static int notification_bg = 2131231698;
    public static int notification_bg_low = 2131231699;
    public static int notification_bg_low_normal = 2131231700;
    public static int notification_bg_low_pressed = 2131231701;
    public static int notification_bg_normal = 2131231702;
    public static int notification_bg_normal_pressed = 2131231703;
    public static int notification_icon_background = 2131231704;
    public static int notification_oversize_large_icon_bg = 2131231705;
    public static int notification_template_icon_bg = 2131231706;
    public static int notification_template_icon_low_bg = 2131231707;
    public static int notification_tile_bg = 2131231708;
    public static int notify_panel_notification_icon_bg = 2131231709;
    /**
     * The last three fields are 2131232037, 2131232041 and 2131232042, the highest values in the
     * class. Because every value here is distinct, comparing an id against these fields with ==
     * matches at most one name.
     */
    public static int test_level_drawable = 2131232037;
    public static int tooltip_frame_dark = 2131232041;
    public static int tooltip_frame_light = 2131232042;
}
