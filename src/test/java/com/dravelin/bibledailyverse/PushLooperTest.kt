package com.dravelin.bibledailyverse

import android.app.NotificationManager
import android.content.Context
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import notification.msg.PushMsgType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Started as the splash starts it, the push module makes its channels and, on the looper's tick at
 * 11:00, sends the verse as a heads-up notification and the plan card as a full-screen notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify"]) // the app's clock is the test's
class PushLooperTest {
    @Test
    fun tickSendsVerseAndPlanCard() {
        PushHost.start(hour = 11)
        PushHost.amenByDay = true // no morning reminder today: Amen was said
        NotificationInitializer.initialize()
        val manager = AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("DEF_CHANNEL_HEIGHT"))
        assertNotNull(manager.getNotificationChannel("DEF_RESIDENT_PUSH"))

        PushHost.run(181) // one tick of the 180 s looper
        PushHost.waitFor { shadowOf(manager).allNotifications.count { it.fullScreenIntent != null || it.extras.getCharSequence("android.text") != null } >= 2 }
        val shown = shadowOf(manager).allNotifications.associateBy { it.extras.getCharSequence("android.text")?.toString() }
        val verse = shown["John 3:16"]
        assertNotNull(verse)
        val card = shadowOf(manager).allNotifications.single { it.fullScreenIntent != null }
        assertEquals(FsiNotificationActivity::class.java.name, shadowOf(card.fullScreenIntent).savedIntent.component!!.className)
        assertEquals(PushMsgType.PLAN, FsiNotificationActivity.pendingMessage!!.pushMsgType)
        assertTrue(shadowOf(card.contentIntent).savedIntent.component!!.className.endsWith("MainActivity"))
    }
}
