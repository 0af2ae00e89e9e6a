/*
 * Mirrors id resources from the generated R.id class into public static int fields of one holder,
 * so code can refer to ids without naming the generated class. Each field is read once, in
 * declaration order, when IdRes is first initialized. Android's findViewById returns null when the
 * searched layout lacks the id, so each value is only useful with the layouts that declare it. As
 * with the other holders, no field is final, so none can serve as a switch case label.
 */
package app.base2;

/**
 * Declares no constructor, so Java adds a public one; all fields are static, and instances hold
 * nothing.
 */
public final class IdRes {
   public static int about_us = com.dravelin.bibledailyverse.R.id.about_us;
   public static int accessory = com.dravelin.bibledailyverse.R.id.accessory;
   public static int arrow = com.dravelin.bibledailyverse.R.id.arrow;
   public static int book_marks = com.dravelin.bibledailyverse.R.id.book_marks;
   /**
    * This id and the mode, first_day_of_month, last_select_day, mon, sat and sun entries below are
    * named after calendar display, selection and week-start choices. Their values are resource
    * ids, unrelated to the small index constants in StyleableRes such as CalendarView_select_mode
    * = 31. Mixing the two still compiles, because both are int.
    */
   public static int both_month_week_view = com.dravelin.bibledailyverse.R.id.both_month_week_view;
   /**
    * The bt_ ids name retry, sign-in, sign-out, sync-record and sync-upload controls. A lookup of
    * one that is missing from the inflated layout yields null, so a listener attached straight to
    * that result fails with a NullPointerException.
    */
   public static int bt_retry = com.dravelin.bibledailyverse.R.id.bt_retry;
   public static int bt_sign_in = com.dravelin.bibledailyverse.R.id.bt_sign_in;
   public static int bt_sign_out = com.dravelin.bibledailyverse.R.id.bt_sign_out;
   public static int bt_sync_record = com.dravelin.bibledailyverse.R.id.bt_sync_record;
   public static int bt_sync_upload = com.dravelin.bibledailyverse.R.id.bt_sync_upload;
   public static int btn_cmp = com.dravelin.bibledailyverse.R.id.btn_cmp;
   public static int btn_content = com.dravelin.bibledailyverse.R.id.btn_content;
   public static int btn_language = com.dravelin.bibledailyverse.R.id.btn_language;
   public static int btn_privacy = com.dravelin.bibledailyverse.R.id.btn_privacy;
   public static int btn_return = com.dravelin.bibledailyverse.R.id.btn_return;
   public static int btn_terms = com.dravelin.bibledailyverse.R.id.btn_terms;
   public static int calendar = com.dravelin.bibledailyverse.R.id.calendar;
   /**
    * Shares its name with DrawableRes.dark_mode, and setting further down shares its name with
    * DrawableRes.setting. The values belong to different resource types, so check which holder a
    * call reads from.
    */
   public static int dark_mode = com.dravelin.bibledailyverse.R.id.dark_mode;
   public static int default_mode = com.dravelin.bibledailyverse.R.id.default_mode;
   public static int disabled = com.dravelin.bibledailyverse.R.id.disabled;
   public static int expand = com.dravelin.bibledailyverse.R.id.expand;
   public static int first_day_of_month = com.dravelin.bibledailyverse.R.id.first_day_of_month;
   public static int fl_account = com.dravelin.bibledailyverse.R.id.fl_account;
   public static int flash = com.dravelin.bibledailyverse.R.id.flash;
   public static int fun_facts = com.dravelin.bibledailyverse.R.id.fun_facts;
   public static int header = com.dravelin.bibledailyverse.R.id.header;
   public static int highlight = com.dravelin.bibledailyverse.R.id.highlight;
   public static int imageView = com.dravelin.bibledailyverse.R.id.imageView;
   public static int item = com.dravelin.bibledailyverse.R.id.item;
   public static int item_switch = com.dravelin.bibledailyverse.R.id.item_switch;
   /**
    * Short generic ids such as iv, ll, rv and item may be declared in more than one layout. A
    * lookup returns the first match in the tree it searches, so search from the parent that holds
    * the wanted view.
    */
   public static int iv = com.dravelin.bibledailyverse.R.id.iv;
   public static int iv_account_sync = com.dravelin.bibledailyverse.R.id.iv_account_sync;
   public static int iv_avatar = com.dravelin.bibledailyverse.R.id.iv_avatar;
   public static int iv_choice_state = com.dravelin.bibledailyverse.R.id.iv_choice_state;
   public static int iv_error = com.dravelin.bibledailyverse.R.id.iv_error;
   public static int iv_icon = com.dravelin.bibledailyverse.R.id.iv_icon;
   public static int iv_like = com.dravelin.bibledailyverse.R.id.iv_like;
   public static int iv_view = com.dravelin.bibledailyverse.R.id.iv_view;
   public static int language = com.dravelin.bibledailyverse.R.id.language;
   public static int last_select_day = com.dravelin.bibledailyverse.R.id.last_select_day;
   public static int last_select_day_ignore_current = com.dravelin.bibledailyverse.R.id.last_select_day_ignore_current;
   public static int learning = com.dravelin.bibledailyverse.R.id.learning;
   public static int ll = com.dravelin.bibledailyverse.R.id.ll;
   public static int ll_bottom_bar = com.dravelin.bibledailyverse.R.id.ll_bottom_bar;
   public static int ll_container = com.dravelin.bibledailyverse.R.id.ll_container;
   /**
    * ll_loading, ll_error, iv_error, tv_error_info, bt_retry, view_empty and vs_empty are named
    * for loading, error and empty states. Showing one state and hiding the others is left to the
    * code that uses these ids.
    */
   public static int ll_error = com.dravelin.bibledailyverse.R.id.ll_error;
   public static int ll_info = com.dravelin.bibledailyverse.R.id.ll_info;
   public static int ll_loading = com.dravelin.bibledailyverse.R.id.ll_loading;
   /**
    * Four parallel sets share one pattern: morning, night, plan and quiz each have ll_X_time,
    * tv_X_time, sw_X and sw_X_image. Code that handles them in a loop must list the four groups of
    * ids itself, since their values follow no arithmetic pattern here.
    */
   public static int ll_morning_time = com.dravelin.bibledailyverse.R.id.ll_morning_time;
   public static int ll_night_time = com.dravelin.bibledailyverse.R.id.ll_night_time;
   public static int ll_plan_time = com.dravelin.bibledailyverse.R.id.ll_plan_time;
   public static int ll_quiz_time = com.dravelin.bibledailyverse.R.id.ll_quiz_time;
   public static int ll_related_section = com.dravelin.bibledailyverse.R.id.ll_related_section;
   public static int ll_top_bar = com.dravelin.bibledailyverse.R.id.ll_top_bar;
   public static int ll_week = com.dravelin.bibledailyverse.R.id.ll_week;
   public static int lottie = com.dravelin.bibledailyverse.R.id.lottie;
   public static int main = com.dravelin.bibledailyverse.R.id.main;
   public static int mode_all = com.dravelin.bibledailyverse.R.id.mode_all;
   public static int mode_fix = com.dravelin.bibledailyverse.R.id.mode_fix;
   public static int mode_only_current = com.dravelin.bibledailyverse.R.id.mode_only_current;
   public static int mon = com.dravelin.bibledailyverse.R.id.mon;
   public static int multi_mode = com.dravelin.bibledailyverse.R.id.multi_mode;
   public static int notes = com.dravelin.bibledailyverse.R.id.notes;
   public static int only_month_view = com.dravelin.bibledailyverse.R.id.only_month_view;
   public static int only_week_view = com.dravelin.bibledailyverse.R.id.only_week_view;
   public static int pb_progress = com.dravelin.bibledailyverse.R.id.pb_progress;
   public static int plan = com.dravelin.bibledailyverse.R.id.plan;
   public static int pray = com.dravelin.bibledailyverse.R.id.pray;
   public static int progress_bar = com.dravelin.bibledailyverse.R.id.progress_bar;
   public static int progress_description_view = com.dravelin.bibledailyverse.R.id.progress_description_view;
   public static int quiz = com.dravelin.bibledailyverse.R.id.quiz;
   public static int range_mode = com.dravelin.bibledailyverse.R.id.range_mode;
   public static int recycler_view = com.dravelin.bibledailyverse.R.id.recycler_view;
   public static int rv = com.dravelin.bibledailyverse.R.id.rv;
   public static int rv_sync_record = com.dravelin.bibledailyverse.R.id.rv_sync_record;
   public static int sat = com.dravelin.bibledailyverse.R.id.sat;
   public static int separator = com.dravelin.bibledailyverse.R.id.separator;
   public static int setting = com.dravelin.bibledailyverse.R.id.setting;
   public static int share = com.dravelin.bibledailyverse.R.id.share;
   public static int shrink = com.dravelin.bibledailyverse.R.id.shrink;
   public static int single_mode = com.dravelin.bibledailyverse.R.id.single_mode;
   public static int study = com.dravelin.bibledailyverse.R.id.study;
   public static int study_section = com.dravelin.bibledailyverse.R.id.study_section;
   public static int sun = com.dravelin.bibledailyverse.R.id.sun;
   public static int sw_morning = com.dravelin.bibledailyverse.R.id.sw_morning;
   public static int sw_morning_image = com.dravelin.bibledailyverse.R.id.sw_morning_image;
   public static int sw_night = com.dravelin.bibledailyverse.R.id.sw_night;
   public static int sw_night_image = com.dravelin.bibledailyverse.R.id.sw_night_image;
   public static int sw_plan = com.dravelin.bibledailyverse.R.id.sw_plan;
   public static int sw_plan_image = com.dravelin.bibledailyverse.R.id.sw_plan_image;
   public static int sw_quiz = com.dravelin.bibledailyverse.R.id.sw_quiz;
   public static int sw_quiz_image = com.dravelin.bibledailyverse.R.id.sw_quiz_image;
   public static int title_view = com.dravelin.bibledailyverse.R.id.title_view;
   public static int tv_amen = com.dravelin.bibledailyverse.R.id.tv_amen;
   public static int tv_cancel = com.dravelin.bibledailyverse.R.id.tv_cancel;
   public static int tv_confirm = com.dravelin.bibledailyverse.R.id.tv_confirm;
   public static int tv_content = com.dravelin.bibledailyverse.R.id.tv_content;
   /**
    * tv_content1 to tv_content3, tv_file_1 to tv_file_3, and tv_title2 with tv_title3 are numbered
    * text ids. There is tv_title but no tv_title1, and the content and file sets spell their
    * numbers differently (tv_content1 versus tv_file_1), so names cannot be formed by joining a
    * prefix and a number.
    */
   public static int tv_content1 = com.dravelin.bibledailyverse.R.id.tv_content1;
   public static int tv_content2 = com.dravelin.bibledailyverse.R.id.tv_content2;
   public static int tv_content3 = com.dravelin.bibledailyverse.R.id.tv_content3;
   public static int tv_date = com.dravelin.bibledailyverse.R.id.tv_date;
   public static int tv_desc = com.dravelin.bibledailyverse.R.id.tv_desc;
   public static int tv_devotion_title = com.dravelin.bibledailyverse.R.id.tv_devotion_title;
   public static int tv_email = com.dravelin.bibledailyverse.R.id.tv_email;
   public static int tv_error_info = com.dravelin.bibledailyverse.R.id.tv_error_info;
   public static int tv_file_1 = com.dravelin.bibledailyverse.R.id.tv_file_1;
   public static int tv_file_2 = com.dravelin.bibledailyverse.R.id.tv_file_2;
   public static int tv_file_3 = com.dravelin.bibledailyverse.R.id.tv_file_3;
   public static int tv_language = com.dravelin.bibledailyverse.R.id.tv_language;
   public static int tv_like = com.dravelin.bibledailyverse.R.id.tv_like;
   public static int tv_morning_time = com.dravelin.bibledailyverse.R.id.tv_morning_time;
   public static int tv_name = com.dravelin.bibledailyverse.R.id.tv_name;
   public static int tv_night_time = com.dravelin.bibledailyverse.R.id.tv_night_time;
   public static int tv_plan_time = com.dravelin.bibledailyverse.R.id.tv_plan_time;
   public static int tv_progress = com.dravelin.bibledailyverse.R.id.tv_progress;
   public static int tv_quiz_time = com.dravelin.bibledailyverse.R.id.tv_quiz_time;
   public static int tv_section_title = com.dravelin.bibledailyverse.R.id.tv_section_title;
   public static int tv_subtitle = com.dravelin.bibledailyverse.R.id.tv_subtitle;
   /**
    * The sync-related ids (bt_sync_record, bt_sync_upload, rv_sync_record, iv_account_sync,
    * tv_sync_desc, v_sync_lottie) are spread through the list by text order rather than kept
    * together.
    */
   public static int tv_sync_desc = com.dravelin.bibledailyverse.R.id.tv_sync_desc;
   public static int tv_time = com.dravelin.bibledailyverse.R.id.tv_time;
   public static int tv_title = com.dravelin.bibledailyverse.R.id.tv_title;
   public static int tv_title2 = com.dravelin.bibledailyverse.R.id.tv_title2;
   public static int tv_title3 = com.dravelin.bibledailyverse.R.id.tv_title3;
   public static int tv_version = com.dravelin.bibledailyverse.R.id.tv_version;
   public static int tv_view = com.dravelin.bibledailyverse.R.id.tv_view;
   public static int v_sync_lottie = com.dravelin.bibledailyverse.R.id.v_sync_lottie;
   public static int view_empty = com.dravelin.bibledailyverse.R.id.view_empty;
   public static int vs_empty = com.dravelin.bibledailyverse.R.id.vs_empty;
   /**
    * Adding an id means a new field in the same form; an R.id name that does not exist stops this
    * class from compiling, rather than failing at run time.
    */
   public static int web_view = com.dravelin.bibledailyverse.R.id.web_view;
}
