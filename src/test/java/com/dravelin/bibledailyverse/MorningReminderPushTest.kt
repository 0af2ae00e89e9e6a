package com.dravelin.bibledailyverse

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.edit
import app.push.AllPushManager
import app.push.PushTriggerHolder
import app.push.PushTriggerSource
import app.util2.Prefs
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import common.AlarmDialogCallback
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The morning reminder goes out from the time chosen in the settings, not before. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify", "common"]) // the app's clock is the test's; a sandbox of its own
class MorningReminderPushTest {
    @Test
    fun reminderAtTheChosenTime() {
        Prefs.preferences.edit { putInt(AlarmDialogCallback.KEY_REMINDER_TIME, 9 * 60 + 2) } // 09:02
        PushHost.start(hour = 9)
        NotificationInitializer.initialize()
        val manager = AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val title = AppHost.app.getString(R.string.push_verse_spend_time_god)
        fun reminderShown() = shadowOf(manager).allNotifications.any { it.extras.getCharSequence("android.text") == title }

        AllPushManager.trigger(PushTriggerHolder(PushTriggerSource.USER_PRESENT)) // 09:00: too early
        PushHost.run(5)
        assertFalse(reminderShown())

        PushHost.run(180) // 09:03, the looper ticks
        PushHost.waitFor { reminderShown() }
        assertTrue(reminderShown())
    }
}
