package com.dravelin.bibledailyverse

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import notification.msg.PushMsgType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The resident notification (days with God, mood, pray now) goes up with the pushes in the day,
 * not again within two hours, and leads back into the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify", "app.flags"]) // the app's clock is the test's; a sandbox of its own
class ResidentNotificationTest {
    @Test
    fun residentShowsDaysMoodAndPray() {
        PushHost.start(hour = 10)
        PushHost.run(181) // the looper's tick
        fun resident() = PushHost.shown.singleOrNull { it.channelId == "DEF_RESIDENT_PUSH" }
        PushHost.waitFor { resident() != null }
        val notification = resident()!!
        assertEquals(0, notification.flags and Notification.FLAG_AUTO_CANCEL)
        val view = PushHost.shade(notification, notification.bigContentView)
        assertEquals("1", view.findViewById<TextView>(R.id.tv_day).text.toString()) // installed today: the first day
        assertEquals(AppHost.app.getString(R.string.push_pray_now), view.findViewById<TextView>(R.id.tv_pray).text.toString())
        // A tap on "pray now" opens the main screen with the resident push's part.
        shadowOf(AppHost.app).clearNextStartedActivities()
        AppHost.touch(view.findViewById(R.id.ll_pray))
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(AppHost.MAIN, intent.component!!.className)
        assertEquals(PushMsgType.RESIDENT, intent.getSerializableExtra("push_msg_type"))
        assertEquals(1, intent.getBundleExtra("push_other_params")!!.getInt("push_resident_index"))

        // Within two hours the next trigger (an unlock) does not build it again.
        AppHost.app.getSystemService(NotificationManager::class.java).cancel(10000000) // swiped away
        AppHost.app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        PushHost.run(2)
        assertNull(resident())
    }
}
