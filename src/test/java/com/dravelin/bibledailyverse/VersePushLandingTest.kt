package com.dravelin.bibledailyverse

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.notify.NotifyUtils
import app.notification.VerseMsg
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import kotlinx.coroutines.runBlocking
import notification.msg.PushHostType
import notification.msg.PushType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tap on a verse push (a push verse of the content database) opens its verse with its prayer as the meditation; Amen there leads to the result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"], qualifiers = "w393dp-h851dp") // a sandbox of their own: other tests close the user database; a phone's screen, which holds the Amen button
class VersePushLandingTest {
    @Test
    fun openVersePush() {
        TodayHost.assumeReady()
        AppHost.mainScreen()
        val data = runBlocking { VerseMsg().createMsgData(PushType.COMMON, PushHostType.SYS_COMMON) }
        val verses = ResDB.getInstance().openHelper.readableDatabase.query("SELECT citation, prayer FROM pushverseresentity")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toMap() }
        assertEquals(verses[data.title], data.content) // a push verse: its citation and prayer
        // The notification's tap opens the main screen, which routes it.
        val main = Robolectric.buildActivity(Class.forName(AppHost.MAIN).asSubclass(FragmentActivity::class.java),
            NotifyUtils.buildIntent(AppHost.app, data)).setup().get()
        val landing = TodayHost.follow(main)
        val verse = landing.findViewById<TextView>(R.id.content)
        assertTrue(TodayHost.until { verse.text.isNotEmpty() })
        assertEquals(verses[data.title], landing.findViewById<TextView>(R.id.meditation_content).text.toString())

        assertEquals("${TodayHost.PKG}.amen.AmenResultActivity", TodayHost.sayAmen(landing).javaClass.name)
    }
}
