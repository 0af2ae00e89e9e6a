/*
 * Holds mood preferences: a red-dot flag defaulting to true and a check time defaulting to 0.
 */
package app.mood

import app.util2.BooleanPref
import app.util2.LongPref

object MoodPreferences {

    // 是否显示小红点
    @JvmField
    val showRedDotPreference = BooleanPref("key_show_mood_red_dot", true)

    var showMoodRedDot by showRedDotPreference

    var checkDailyMoodTime by LongPref("key_check_daily_mood_time", 0L)
}
