package com.dravelin.bibledailyverse

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.notify.NotifyUtils
import notification.msg.MsgData
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.PushType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tap on a verse push opens its verse with the meditation; Amen there leads to the result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class VersePushLandingTest {
    @Test
    fun openVersePush() {
        TodayHost.assumeReady()
        AppHost.mainScreen()
        val params = Bundle().apply { putString("push_verse_citation", "John 3:16"); putString("push_verse_prayer", "Love as you are loved.") }
        val data = MsgData(PushType.COMMON, PushMsgType.VERSE, PushHostType.SYS_COMMON, "t", "c", R.drawable.bg_notify_small_1, params)
        // The notification's tap opens the main screen, which routes it.
        val main = Robolectric.buildActivity(Class.forName(AppHost.MAIN).asSubclass(FragmentActivity::class.java),
            NotifyUtils.buildIntent(AppHost.app, data)).setup().get()
        val landing = TodayHost.follow(main)
        val verse = landing.findViewById<TextView>(R.id.content)
        assertTrue(TodayHost.until { verse.text.contains("God so loved the world") })
        assertEquals("Love as you are loved.", landing.findViewById<TextView>(R.id.meditation_content).text.toString())

        assertEquals("${TodayHost.PKG}.amen.AmenResultActivity", TodayHost.sayAmen(landing).javaClass.name)
    }
}
