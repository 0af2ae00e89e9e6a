package com.dravelin.bibledailyverse

import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.push.AllPushManager
import notification.msg.PushMsgType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The resident notification (days with God, mood, pray now) goes up in the day and leads back into the app. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify", "app.flags"]) // the app's clock is the test's; a sandbox of its own
class ResidentNotificationTest {
    @Test
    fun residentShowsDaysMoodAndPray() {
        PushHost.start(hour = 10)
        AllPushManager.refreshResidentNotification(false)
        val manager = AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        PushHost.waitFor { shadowOf(manager).getNotification(10000000) != null }
        val resident = shadowOf(manager).getNotification(10000000)!!
        assertEquals("DEF_RESIDENT_PUSH", resident.channelId)
        assertEquals(0, resident.flags and android.app.Notification.FLAG_AUTO_CANCEL)
        val view = resident.bigContentView.apply(AppHost.app, FrameLayout(AppHost.app))
        assertEquals("3", view.findViewById<TextView>(R.id.tv_day).text.toString())
        assertEquals(AppHost.app.getString(R.string.push_pray_now), view.findViewById<TextView>(R.id.tv_pray).text.toString())
        // A tap on "pray now" opens the main screen with the resident push's part.
        view.findViewById<android.view.View>(R.id.ll_pray).performClick()
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(PushMsgType.RESIDENT, intent.getSerializableExtra("push_msg_type"))
        assertEquals(1, intent.getBundleExtra("push_other_params")!!.getInt("push_resident_index"))

        // Within two hours it is not built again.
        manager.cancel(10000000)
        AllPushManager.refreshResidentNotification(false)
        PushHost.run(2)
        assertFalse(shadowOf(manager).allNotifications.any { it.channelId == "DEF_RESIDENT_PUSH" })
    }
}
