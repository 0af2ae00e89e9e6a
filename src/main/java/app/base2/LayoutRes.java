/*
 * Mirrors layout resource ids from the generated R.layout class into public static int fields,
 * read once when the class is first initialized. A value suits Android's setContentView or
 * LayoutInflater.inflate; it names an XML layout and holds no view of its own. No field is final,
 * so none is a compile-time constant.
 */
package app.base2;

/**
 * Static fields only, with Java's implicit public constructor; instances carry nothing.
 */
public final class LayoutRes {
   public static int about_activity = com.dravelin.bibledailyverse.R.layout.about_activity;
   /**
    * Names sort by text, so screen layouts are not grouped together: both the prefix form
    * (activity_devotion) and the suffix form (about_activity, read_progress_activity) occur.
    */
   public static int activity_devotion = com.dravelin.bibledailyverse.R.layout.activity_devotion;
   public static int activity_devotion_detail = com.dravelin.bibledailyverse.R.layout.activity_devotion_detail;
   public static int activity_devotion_result = com.dravelin.bibledailyverse.R.layout.activity_devotion_result;
   public static int activity_setting = com.dravelin.bibledailyverse.R.layout.activity_setting;
   public static int activity_url = com.dravelin.bibledailyverse.R.layout.activity_url;
   public static int activity_version_language = com.dravelin.bibledailyverse.R.layout.activity_version_language;
   public static int devotion_item_view = com.dravelin.bibledailyverse.R.layout.devotion_item_view;
   /**
    * Dialog, fragment and row layouts follow. item_sync_record and item_sync_record_delete are two
    * separate layouts, so code that shows both picks one id per row.
    */
   public static int dialog_delete_account = com.dravelin.bibledailyverse.R.layout.dialog_delete_account;
   public static int dialog_fragment_account_data_sync = com.dravelin.bibledailyverse.R.layout.dialog_fragment_account_data_sync;
   public static int dialog_fragment_sync_upload = com.dravelin.bibledailyverse.R.layout.dialog_fragment_sync_upload;
   public static int fragment_account_sync_index = com.dravelin.bibledailyverse.R.layout.fragment_account_sync_index;
   public static int fragment_account_sync_list = com.dravelin.bibledailyverse.R.layout.fragment_account_sync_list;
   public static int fragment_me = com.dravelin.bibledailyverse.R.layout.fragment_me;
   public static int item_sync_record = com.dravelin.bibledailyverse.R.layout.item_sync_record;
   public static int item_sync_record_delete = com.dravelin.bibledailyverse.R.layout.item_sync_record_delete;
   public static int language_item_view = com.dravelin.bibledailyverse.R.layout.language_item_view;
   public static int language_section_footer = com.dravelin.bibledailyverse.R.layout.language_section_footer;
   public static int learning_item_view = com.dravelin.bibledailyverse.R.layout.learning_item_view;
   public static int learning_view = com.dravelin.bibledailyverse.R.layout.learning_view;
   public static int me_list_section = com.dravelin.bibledailyverse.R.layout.me_list_section;
   public static int notes_item_view = com.dravelin.bibledailyverse.R.layout.notes_item_view;
   public static int notes_view = com.dravelin.bibledailyverse.R.layout.notes_view;
   public static int read_progress_activity = com.dravelin.bibledailyverse.R.layout.read_progress_activity;
   public static int read_progress_item_view = com.dravelin.bibledailyverse.R.layout.read_progress_item_view;
   public static int setting_normal_item_view = com.dravelin.bibledailyverse.R.layout.setting_normal_item_view;
   public static int setting_switch_item_view = com.dravelin.bibledailyverse.R.layout.setting_switch_item_view;
   public static int setting_view = com.dravelin.bibledailyverse.R.layout.setting_view;
   public static int simple_week_bar = com.dravelin.bibledailyverse.R.layout.simple_week_bar;
   public static int study_progress_view = com.dravelin.bibledailyverse.R.layout.study_progress_view;
   public static int version_item_view = com.dravelin.bibledailyverse.R.layout.version_item_view;
   /**
    * Adding a layout means a new field of the same form; a name missing from R.layout stops
    * compilation.
    */
   public static int version_language_section_header = com.dravelin.bibledailyverse.R.layout.version_language_section_header;
}
