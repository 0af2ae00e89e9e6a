/*
 * Public static, non-final int fields that map layout names to numeric ids and are read at run
 * time.
 */
package app.mood;

public final class LayoutIds {
    public static int mood_calendar_activity = 2131559000;

    public static int mood_card = 2131559001;

    public static int mood_result_fragment = 2131559004;

    public static int mood_choose_fragment = 2131559002;

    public static int mood_dialog = 2131559003;

    public static int mood_week_bar = 2131559005;
}
