package com.dravelin.bibledailyverse

import android.app.Notification
import android.os.PowerManager
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the screen off, the morning prayer goes out as a lock-screen media card (MediaStyle); a tap
 * on it opens the Amen screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify", "pushsandbox.MediaPushTest"]) // the app's clock is the test's; a sandbox of its own
class MediaPushTest {
    @Test
    fun screenOffSendsPrayerCardOpeningAmen() {
        PushHost.start(hour = 9)
        shadowOf(AppHost.app.getSystemService(PowerManager::class.java)).turnScreenOn(false)
        PushHost.run(181) // the looper's tick
        PushHost.waitFor { PushHost.shown.any { it.extras.containsKey(Notification.EXTRA_MEDIA_SESSION) } }
        val card = PushHost.shown.single { it.extras.containsKey(Notification.EXTRA_MEDIA_SESSION) }
        val verse = runBlocking { (ResDB.getInstance() as ResDB_Impl).verseDayDao.value.getFallbackVerse() }!!
        assertEquals(AppHost.app.getString(R.string.push_verse_spend_time_god), card.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("${verse.gPrayer()} (${verse.gReference()})", PushHost.text(card))

        shadowOf(AppHost.app).clearNextStartedActivities()
        AppHost.start(shadowOf(card.contentIntent).savedIntent) // the tap
        TodayHost.until { shadowOf(AppHost.app).peekNextStartedActivity() != null }
        assertEquals("${TodayHost.PKG}.amen.AmenActivity", shadowOf(AppHost.app).nextStartedActivity?.component?.className)
    }
}
