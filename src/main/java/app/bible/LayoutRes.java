package app.bible;

/**
 * Lists layout ids as public static int fields, declared alphabetically, with values that rise in
 * that order from 2131558436 to 2131559152.
 */
public final class LayoutRes
{
    /**
     * The fields are not final, so they are read at run time and cannot serve as switch case
     * labels.
     */
    public static int activity_audio_speed_sel = 2131558436;
    public static int activity_bible_audio = 2131558437;
    public static int activity_bible_marks = 2131558438;
    public static int activity_bible_note_detail = 2131558439;
    public static int activity_bible_note_edit = 2131558440;
    public static int activity_bible_read_result = 2131558441;
    public static int activity_choose_bible = 2131558442;
    /**
     * activity_choose_bible is 2131558442 and activity_plan_bible jumps to 2131558450, so
     * neighbouring names need not have neighbouring values.
     */
    public static int activity_plan_bible = 2131558450;
    /**
     * The four dialog_bible_ fields take consecutive values, 2131558834 to 2131558837.
     */
    public static int dialog_bible_choose_more = 2131558834;
    public static int dialog_bible_content_sel = 2131558835;
    public static int dialog_bible_format = 2131558836;
    public static int dialog_bible_note = 2131558837;
    public static int dialog_plan_complete = 2131558848;
    public static int footer_bible = 2131558854;
    public static int footer_bible_history = 2131558855;
    public static int fragment_bible = 2131558859;
    public static int fragment_book_choose = 2131558860;
    public static int header_bible_audio = 2131558872;
    public static int header_book_search_bar = 2131558873;
    public static int header_plan_bible = 2131558875;
    /**
     * The item_ group holds 14 fields, from item_audio_speed at 2131558886 through item_timbre at
     * 2131558922.
     */
    public static int item_audio_speed = 2131558886;
    public static int item_bible_audio = 2131558887;
    public static int item_bible_content = 2131558888;
    public static int item_bible_content_sel_dialog = 2131558889;
    public static int item_book_filter_list = 2131558890;
    public static int item_book_list = 2131558891;
    public static int item_book_list_2 = 2131558892;
    public static int item_chapter_list = 2131558893;
    public static int item_color_sel = 2131558894;
    public static int item_history_list = 2131558895;
    public static int item_mark_list = 2131558903;
    public static int item_note_list = 2131558904;
    public static int item_share_bible_content = 2131558919;
    public static int item_timbre = 2131558922;
    public static int layout_bible_bottom_controller = 2131558939;
    public static int layout_bible_tag = 2131558940;
    public static int layout_bible_top_bar = 2131558941;
    public static int layout_empty_mark = 2131558944;
    public static int layout_empty_rv = 2131558945;
    public static int layout_plan_controller = 2131558961;
    /**
     * v_note_save_btn is the last field and has the largest value, 2131559152.
     */
    public static int v_note_save_btn = 2131559152;
}
