/*
 * Mirrors drawable resource ids from the application's generated R class into plain public static
 * int fields of one holder class, so other code can read them by a short name. Every field is set
 * once, in declaration order, when the class is first initialized, by reading the matching
 * R.drawable constant. Nothing here loads or draws an image; callers pass the int on to Android
 * APIs that do. No field is final, so none is a compile-time constant, and these values cannot
 * serve as switch case labels.
 */
package app.base2;

/**
 * Holds only static fields and declares no constructor, so Java supplies a public no-argument one;
 * an instance carries no state, and all access goes through the class name.
 */
public final class DrawableRes {
   /**
    * Achievement badge ids come in named families, several with numbered variants. The class
    * offers no lookup from a number to an id, so code that picks a badge by a count must map each
    * number to its field itself, and a count with no field here has no badge image.
    */
   public static int achievement_day_prayer_10 = com.dravelin.bibledailyverse.R.drawable.achievement_day_prayer_10;
   public static int achievement_day_prayer_14 = com.dravelin.bibledailyverse.R.drawable.achievement_day_prayer_14;
   public static int achievement_day_prayer_21 = com.dravelin.bibledailyverse.R.drawable.achievement_day_prayer_21;
   /**
    * Fields follow the text order of their names, so _7 comes after _21; declaration order says
    * nothing about numeric order.
    */
   public static int achievement_day_prayer_7 = com.dravelin.bibledailyverse.R.drawable.achievement_day_prayer_7;
   /**
    * The numbered families do not share one set of suffixes: devoted_disciple uses 10, 20, 30 and
    * 45, faithful_follower adds 3 to 7, 10, 14 and 21, and the prayer families use 7, 10, 14 and
    * 21. One table of numbers therefore cannot serve every family.
    */
   public static int achievement_devoted_disciple_10 = com.dravelin.bibledailyverse.R.drawable.achievement_devoted_disciple_10;
   public static int achievement_devoted_disciple_20 = com.dravelin.bibledailyverse.R.drawable.achievement_devoted_disciple_20;
   public static int achievement_devoted_disciple_30 = com.dravelin.bibledailyverse.R.drawable.achievement_devoted_disciple_30;
   public static int achievement_devoted_disciple_45 = com.dravelin.bibledailyverse.R.drawable.achievement_devoted_disciple_45;
   public static int achievement_faithful_follower_10 = com.dravelin.bibledailyverse.R.drawable.achievement_faithful_follower_10;
   public static int achievement_faithful_follower_14 = com.dravelin.bibledailyverse.R.drawable.achievement_faithful_follower_14;
   public static int achievement_faithful_follower_21 = com.dravelin.bibledailyverse.R.drawable.achievement_faithful_follower_21;
   public static int achievement_faithful_follower_3 = com.dravelin.bibledailyverse.R.drawable.achievement_faithful_follower_3;
   public static int achievement_faithful_follower_7 = com.dravelin.bibledailyverse.R.drawable.achievement_faithful_follower_7;
   public static int achievement_first_prayer = com.dravelin.bibledailyverse.R.drawable.achievement_first_prayer;
   public static int achievement_gods_trio = com.dravelin.bibledailyverse.R.drawable.achievement_gods_trio;
   public static int achievement_gospel_initiate = com.dravelin.bibledailyverse.R.drawable.achievement_gospel_initiate;
   public static int achievement_gospel_scholar = com.dravelin.bibledailyverse.R.drawable.achievement_gospel_scholar;
   public static int achievement_grateful_witness = com.dravelin.bibledailyverse.R.drawable.achievement_grateful_witness;
   public static int achievement_night_prayer_10 = com.dravelin.bibledailyverse.R.drawable.achievement_night_prayer_10;
   public static int achievement_night_prayer_14 = com.dravelin.bibledailyverse.R.drawable.achievement_night_prayer_14;
   public static int achievement_night_prayer_21 = com.dravelin.bibledailyverse.R.drawable.achievement_night_prayer_21;
   public static int achievement_night_prayer_7 = com.dravelin.bibledailyverse.R.drawable.achievement_night_prayer_7;
   public static int achievement_study_pioneer = com.dravelin.bibledailyverse.R.drawable.achievement_study_pioneer;
   /**
    * anxiety_1 to anxiety_6 are six separate ids, and nothing here makes their values consecutive.
    * Select a variant through its own field, for example from a six-element array built from these
    * fields, rather than by adding an offset to anxiety_1.
    */
   public static int anxiety_1 = com.dravelin.bibledailyverse.R.drawable.anxiety_1;
   public static int anxiety_2 = com.dravelin.bibledailyverse.R.drawable.anxiety_2;
   public static int anxiety_3 = com.dravelin.bibledailyverse.R.drawable.anxiety_3;
   public static int anxiety_4 = com.dravelin.bibledailyverse.R.drawable.anxiety_4;
   public static int anxiety_5 = com.dravelin.bibledailyverse.R.drawable.anxiety_5;
   public static int anxiety_6 = com.dravelin.bibledailyverse.R.drawable.anxiety_6;
   public static int bg_achievement = com.dravelin.bibledailyverse.R.drawable.bg_achievement;
   public static int bg_r200_f35757 = com.dravelin.bibledailyverse.R.drawable.bg_r200_f35757;
   public static int bg_r6_c5 = com.dravelin.bibledailyverse.R.drawable.bg_r6_c5;
   public static int calendar_next_icon = com.dravelin.bibledailyverse.R.drawable.calendar_next_icon;
   public static int calendar_previous_icon = com.dravelin.bibledailyverse.R.drawable.calendar_previous_icon;
   /**
    * dark_mode and setting share their names with fields in IdRes. Both hold a plain int, so
    * passing IdRes.dark_mode where a drawable id is expected compiles but names a different
    * resource.
    */
   public static int dark_mode = com.dravelin.bibledailyverse.R.drawable.dark_mode;
   public static int day_pray_icon = com.dravelin.bibledailyverse.R.drawable.day_pray_icon;
   public static int divider_c3_h1 = com.dravelin.bibledailyverse.R.drawable.divider_c3_h1;
   public static int divider_h16 = com.dravelin.bibledailyverse.R.drawable.divider_h16;
   public static int divider_h8 = com.dravelin.bibledailyverse.R.drawable.divider_h8;
   public static int divider_w12 = com.dravelin.bibledailyverse.R.drawable.divider_w12;
   public static int ic_account_synchronous = com.dravelin.bibledailyverse.R.drawable.ic_account_synchronous;
   public static int ic_account_temp = com.dravelin.bibledailyverse.R.drawable.ic_account_temp;
   /**
    * The off and on ids are separate; code that swaps between them decides which state to show
    * itself.
    */
   public static int ic_choice_dot_off = com.dravelin.bibledailyverse.R.drawable.ic_choice_dot_off;
   public static int ic_choice_dot_on = com.dravelin.bibledailyverse.R.drawable.ic_choice_dot_on;
   public static int ic_cloud_upload = com.dravelin.bibledailyverse.R.drawable.ic_cloud_upload;
   public static int ic_delete = com.dravelin.bibledailyverse.R.drawable.ic_delete;
   /**
    * Three numbered ids; as with the anxiety set, each must be read from its own field.
    */
   public static int ic_file_sync1 = com.dravelin.bibledailyverse.R.drawable.ic_file_sync1;
   public static int ic_file_sync2 = com.dravelin.bibledailyverse.R.drawable.ic_file_sync2;
   public static int ic_file_sync3 = com.dravelin.bibledailyverse.R.drawable.ic_file_sync3;
   public static int ic_sync_record_download = com.dravelin.bibledailyverse.R.drawable.ic_sync_record_download;
   public static int ic_upload_download = com.dravelin.bibledailyverse.R.drawable.ic_upload_download;
   /**
    * The failure image has its own id. Switching between it and ic_upload_download is left to the
    * caller, since this class tracks no outcome.
    */
   public static int ic_upload_download_fail = com.dravelin.bibledailyverse.R.drawable.ic_upload_download_fail;
   public static int icon_line_arrow_right_small = com.dravelin.bibledailyverse.R.drawable.icon_line_arrow_right_small;
   public static int language_item = com.dravelin.bibledailyverse.R.drawable.language_item;
   public static int language_text = com.dravelin.bibledailyverse.R.drawable.language_text;
   public static int mood = com.dravelin.bibledailyverse.R.drawable.mood;
   public static int night_pray_icon = com.dravelin.bibledailyverse.R.drawable.night_pray_icon;
   public static int night_verse = com.dravelin.bibledailyverse.R.drawable.night_verse;
   public static int permission = com.dravelin.bibledailyverse.R.drawable.permission;
   public static int pray_decoration_left = com.dravelin.bibledailyverse.R.drawable.pray_decoration_left;
   public static int pray_decoration_right = com.dravelin.bibledailyverse.R.drawable.pray_decoration_right;
   public static int reading_progress_bar_custom = com.dravelin.bibledailyverse.R.drawable.reading_progress_bar_custom;
   public static int ripple_r18_c1 = com.dravelin.bibledailyverse.R.drawable.ripple_r18_c1;
   public static int round_corner_header = com.dravelin.bibledailyverse.R.drawable.round_corner_header;
   public static int selector_choice_dot = com.dravelin.bibledailyverse.R.drawable.selector_choice_dot;
   public static int setting = com.dravelin.bibledailyverse.R.drawable.setting;
   public static int setting_chapter = com.dravelin.bibledailyverse.R.drawable.setting_chapter;
   public static int setting_diary = com.dravelin.bibledailyverse.R.drawable.setting_diary;
   public static int setting_pray = com.dravelin.bibledailyverse.R.drawable.setting_pray;
   /**
    * The svg_ prefixed ids are drawable ids like the rest; the prefix changes nothing about how
    * they are read or passed on.
    */
   public static int svg_audio_icon = com.dravelin.bibledailyverse.R.drawable.svg_audio_icon;
   public static int svg_bible_book_icon = com.dravelin.bibledailyverse.R.drawable.svg_bible_book_icon;
   public static int svg_book_marks_icon = com.dravelin.bibledailyverse.R.drawable.svg_book_marks_icon;
   public static int svg_browser_icon = com.dravelin.bibledailyverse.R.drawable.svg_browser_icon;
   public static int svg_calendar_icon = com.dravelin.bibledailyverse.R.drawable.svg_calendar_icon;
   public static int svg_comment_icon = com.dravelin.bibledailyverse.R.drawable.svg_comment_icon;
   public static int svg_community_icon = com.dravelin.bibledailyverse.R.drawable.svg_community_icon;
   public static int svg_dark_mode_icon = com.dravelin.bibledailyverse.R.drawable.svg_dark_mode_icon;
   public static int svg_explanation_icon = com.dravelin.bibledailyverse.R.drawable.svg_explanation_icon;
   public static int svg_heart_icon = com.dravelin.bibledailyverse.R.drawable.svg_heart_icon;
   public static int svg_highlight_icon = com.dravelin.bibledailyverse.R.drawable.svg_highlight_icon;
   public static int svg_icon_line_arrow_lower_small = com.dravelin.bibledailyverse.R.drawable.svg_icon_line_arrow_lower_small;
   public static int svg_love_line = com.dravelin.bibledailyverse.R.drawable.svg_love_line;
   public static int svg_note_line_icon = com.dravelin.bibledailyverse.R.drawable.svg_note_line_icon;
   public static int svg_notes_icon = com.dravelin.bibledailyverse.R.drawable.svg_notes_icon;
   public static int svg_plan_icon = com.dravelin.bibledailyverse.R.drawable.svg_plan_icon;
   public static int svg_pray_icon = com.dravelin.bibledailyverse.R.drawable.svg_pray_icon;
   public static int svg_quiz_icon = com.dravelin.bibledailyverse.R.drawable.svg_quiz_icon;
   public static int svg_share_icon = com.dravelin.bibledailyverse.R.drawable.svg_share_icon;
   public static int svg_study_progress_icon = com.dravelin.bibledailyverse.R.drawable.svg_study_progress_icon;
   public static int svg_view = com.dravelin.bibledailyverse.R.drawable.svg_view;
   /**
    * Adding a drawable means adding a field in the same form. A field whose R.drawable name does
    * not exist stops this class from compiling, rather than failing at run time.
    */
   public static int svg_word_search_icon = com.dravelin.bibledailyverse.R.drawable.svg_word_search_icon;
}
