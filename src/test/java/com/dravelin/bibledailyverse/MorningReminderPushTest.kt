package com.dravelin.bibledailyverse

import android.content.Intent
import androidx.core.content.edit
import app.util2.Prefs
import common.AlarmDialogCallback
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The morning reminder goes out from the time chosen in the settings, not before. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify", "common"]) // the app's clock is the test's; a sandbox of its own
class MorningReminderPushTest {
    @Test
    fun reminderAtTheChosenTime() {
        Prefs.preferences.edit { putInt(AlarmDialogCallback.KEY_REMINDER_TIME, 9 * 60 + 2) } // 09:02, as chosen in the settings
        PushHost.start(hour = 9)
        val title = AppHost.app.getString(R.string.push_verse_spend_time_god)
        fun reminderShown() = PushHost.shown.any { PushHost.text(it) == title }

        AppHost.app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT)) // unlocked at 09:00: too early
        PushHost.run(5)
        assertFalse(reminderShown())

        PushHost.run(180) // 09:03, the looper ticks
        PushHost.waitFor { reminderShown() }
        assertTrue(reminderShown())
    }
}
