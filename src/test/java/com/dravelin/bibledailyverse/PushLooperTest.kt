package com.dravelin.bibledailyverse

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Started as the app starts (the splash starts the pushes), the push module makes its channels and,
 * on the looper's tick at 13:00, sends a push verse as a heads-up notification that opens the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify"]) // the app's clock is the test's
class PushLooperTest {
    @Test
    fun tickSendsTodaysVerse() {
        PushHost.start(hour = 13)
        val manager = AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("DEF_CHANNEL_HEIGHT"))
        assertNotNull(manager.getNotificationChannel("DEF_RESIDENT_PUSH"))

        PushHost.run(181) // one tick of the 180 s looper
        val citations = PushHost.verseCitations
        PushHost.waitFor { PushHost.shown.any { PushHost.text(it) in citations } }
        val verse = PushHost.shown.single { PushHost.text(it) in citations }
        // A tap on the card (no view of it takes one: the row does) opens the app.
        val card = PushHost.shade(verse, verse.headsUpContentView)
        assertTrue(citations.any { it == card.findViewById<TextView>(R.id.notification_id_title).text.toString() })
        shadowOf(AppHost.app).clearNextStartedActivities()
        AppHost.touch(card)
        assertEquals(AppHost.MAIN, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
    }
}
