/*
 * Holds the styleable arrays and index constants for CalendarLayout, CalendarView and
 * MeListSection. Each Name_attr constant is a position within the int[] of the same prefix, the
 * pairing used with Android's obtainStyledAttributes and TypedArray getters. Unlike the other
 * holders, every value is written as a literal rather than read from the generated R class.
 */
package app.base2;

public final class StyleableRes {
   /**
    * CalendarLayout indices run from 0 to 3, matching the four entries of the CalendarLayout
    * array; for example, CalendarLayout_gesture_mode = 3 reads the last entry.
    */
   public static int CalendarLayout_calendar_content_view_id = 0;
   public static int CalendarLayout_calendar_show_mode = 1;
   public static int CalendarLayout_default_status = 2;
   public static int CalendarLayout_gesture_mode = 3;
   /**
    * CalendarView indices run from 0 to 65 without gaps, and the CalendarView array has 66
    * entries, so every index is in range. Adding an attribute means inserting it in both places
    * and renumbering every later index; otherwise TypedArray reads return another attribute's
    * value.
    */
   public static int CalendarView_calendar_height = 0;
   public static int CalendarView_calendar_match_parent = 1;
   public static int CalendarView_calendar_padding = 2;
   public static int CalendarView_calendar_padding_left = 3;
   public static int CalendarView_calendar_padding_right = 4;
   public static int CalendarView_current_day_lunar_text_color = 5;
   public static int CalendarView_current_day_text_color = 6;
   public static int CalendarView_current_month_lunar_text_color = 7;
   public static int CalendarView_current_month_text_color = 8;
   public static int CalendarView_day_text_size = 9;
   public static int CalendarView_lunar_text_size = 10;
   public static int CalendarView_max_multi_select_size = 11;
   public static int CalendarView_max_select_range = 12;
   public static int CalendarView_max_year = 13;
   public static int CalendarView_max_year_day = 14;
   public static int CalendarView_max_year_month = 15;
   public static int CalendarView_min_select_range = 16;
   public static int CalendarView_min_year = 17;
   public static int CalendarView_min_year_day = 18;
   public static int CalendarView_min_year_month = 19;
   public static int CalendarView_month_view = 20;
   public static int CalendarView_month_view_auto_select_day = 21;
   public static int CalendarView_month_view_scrollable = 22;
   public static int CalendarView_month_view_show_mode = 23;
   public static int CalendarView_other_month_lunar_text_color = 24;
   public static int CalendarView_other_month_text_color = 25;
   public static int CalendarView_scheme_lunar_text_color = 26;
   public static int CalendarView_scheme_month_text_color = 27;
   public static int CalendarView_scheme_text = 28;
   public static int CalendarView_scheme_text_color = 29;
   public static int CalendarView_scheme_theme_color = 30;
   public static int CalendarView_select_mode = 31;
   public static int CalendarView_selected_lunar_text_color = 32;
   public static int CalendarView_selected_text_color = 33;
   public static int CalendarView_selected_theme_color = 34;
   public static int CalendarView_week_background = 35;
   public static int CalendarView_week_bar_height = 36;
   public static int CalendarView_week_bar_view = 37;
   public static int CalendarView_week_line_background = 38;
   public static int CalendarView_week_line_margin = 39;
   public static int CalendarView_week_start_with = 40;
   public static int CalendarView_week_text_color = 41;
   public static int CalendarView_week_text_size = 42;
   public static int CalendarView_week_view = 43;
   public static int CalendarView_week_view_scrollable = 44;
   public static int CalendarView_year_view = 45;
   public static int CalendarView_year_view_background = 46;
   public static int CalendarView_year_view_current_day_text_color = 47;
   public static int CalendarView_year_view_day_text_color = 48;
   public static int CalendarView_year_view_day_text_size = 49;
   public static int CalendarView_year_view_month_height = 50;
   public static int CalendarView_year_view_month_padding_bottom = 51;
   public static int CalendarView_year_view_month_padding_left = 52;
   public static int CalendarView_year_view_month_padding_right = 53;
   public static int CalendarView_year_view_month_padding_top = 54;
   public static int CalendarView_year_view_month_text_color = 55;
   public static int CalendarView_year_view_month_text_size = 56;
   public static int CalendarView_year_view_padding = 57;
   public static int CalendarView_year_view_padding_left = 58;
   public static int CalendarView_year_view_padding_right = 59;
   public static int CalendarView_year_view_scheme_color = 60;
   public static int CalendarView_year_view_scrollable = 61;
   public static int CalendarView_year_view_select_text_color = 62;
   public static int CalendarView_year_view_week_height = 63;
   public static int CalendarView_year_view_week_text_color = 64;
   public static int CalendarView_year_view_week_text_size = 65;
   /**
    * MeListSection has one attribute at index 0, within the one-entry MeListSection array.
    */
   public static int MeListSection_sectionTitle = 0;
   /**
    * Entries appear in ascending numeric order. Keep that order when adding one, and shift the
    * indices of later attributes to match.
    */
   public static int[] CalendarLayout = new int[]{2130968763, 2130968769, 2130969006, 2130969180};
   public static int[] CalendarView = new int[]{2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968978, 2130968979, 2130968980, 2130968981, 2130968999, 2130969412, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969492, 2130969493, 2130969494, 2130969495, 2130969502, 2130969503, 2130969504, 2130969505, 2130969575, 2130969576, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969681, 2130969685, 2130969686, 2130969687, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119};
   /**
    * Because these are literals, they do not follow any change in the generated resource ids, so
    * each array and its index constants have to be kept in step by hand.
    */
   public static int[] MeListSection = new int[]{2130969675};
}
