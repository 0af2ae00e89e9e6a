package com.dravelin.bibledailyverse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Today tab heads its list with the day or night verse, tints the mood button to match; its prayer card opens today's verse. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class TodayTabTest {
    @Test
    fun todayTabShowsVerseAndOpensIt() {
        TodayHost.assumeReady()
        val main = AppHost.mainScreen()
        lateinit var header: View
        assertTrue(TodayHost.until { main.findViewById<View>(R.id.pray_card)?.also { header = it.parent as View } != null })
        val titles = listOf(main.getString(R.string.verse_top_day_verse), main.getString(R.string.verse_top_night_verse))
        // The title is set once the day's verse is read (database work on another thread).
        assertTrue(TodayHost.until { header.findViewById<TextView>(R.id.tv_title).text.toString() in titles })
        // No mood yet today: the mood button takes the day or night tint.
        val tint = listOf(android.graphics.Color.parseColor("#B3000000"), android.graphics.Color.parseColor("#B3FFFFFF"))
        assertTrue(TodayHost.until { header.findViewById<android.widget.ImageView>(R.id.btn_mood).imageTintList?.defaultColor in tint })

        header.findViewById<ViewGroup>(R.id.pray_card).findViewById<View>(R.id.amen_button).performClick()
        assertTrue(TodayHost.until { org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null })
        assertEquals("${TodayHost.PKG}.amen.AmenActivity", TodayHost.nextStarted(main))
    }
}
