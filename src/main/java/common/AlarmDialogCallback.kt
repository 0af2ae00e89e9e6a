package common

import androidx.core.content.edit
import app.alarm.AlarmDialog
import app.util2.Prefs

/**
 * Keeps the morning reminder time chosen on the settings screen; the reminder message reads it.
 */
class AlarmDialogCallback : AlarmDialog.OnTimeSetListener() {
    override fun onTimeSet(hour: Int, minute: Int) {
        Prefs.preferences.edit { putInt(KEY_REMINDER_TIME, hour * 60 + minute) }
    }

    companion object {
        const val KEY_REMINDER_TIME = "key_morning_reminder_time"

        /** Minute of the day of the morning reminder, or -1 when none was chosen. */
        val reminderMinuteOfDay: Int get() = Prefs.preferences.getInt(KEY_REMINDER_TIME, -1)
    }
}
