package com.dravelin.bibledailyverse

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A verse push opens its verse with the meditation; Amen there leads to the result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class VersePushLandingTest {
    @Test
    fun openVersePush() {
        TodayHost.assumeReady("${TodayHost.PKG}.amen.AmenLandingActivity")
        val landing = TodayHost.start("${TodayHost.PKG}.amen.AmenLandingActivity") {
            putExtra("key_citation", "John 3:16")
            putExtra("key_prayer", "Love as you are loved.")
        }
        val verse = landing.findViewById<TextView>(R.id.content)
        assertTrue(TodayHost.until { verse.text.contains("God so loved the world") })
        assertEquals("Love as you are loved.", landing.findViewById<TextView>(R.id.meditation_content).text.toString())

        landing.findViewById<View>(R.id.amen_button).performClick()
        TodayHost.run(3)
        (landing.supportFragmentManager.findFragmentByTag("tag_amen_animation") as DialogFragment).requireView().performClick()
        TodayHost.run(1)
        assertEquals("${TodayHost.PKG}.amen.AmenResultActivity", TodayHost.nextStarted(landing))
    }
}
