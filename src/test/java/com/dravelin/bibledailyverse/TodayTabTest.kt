package com.dravelin.bibledailyverse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.home.NavTab
import com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Today tab heads its list with the day verse by day (or the night verse) on its first screen, tints the mood button to match; its prayer card opens today's verse, its Audio Bible, Plans and Bible cards the audio screen and those tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.dravelin.bibledailyverse.module.amen"]) // the daily verse's clock is the test's (a sandbox of its own)
class TodayTabTest {
    @Test
    fun todayTabShowsVerseAndOpensIt() {
        TodayHost.assumeReady()
        // Tomorrow at 10:00 here: the day's verse (hours 5 to 17).
        val ten = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, 1); set(java.util.Calendar.HOUR_OF_DAY, 10) }
        android.os.SystemClock.setCurrentTimeMillis(ten.timeInMillis)
        val main = AppHost.mainScreen()
        lateinit var header: View
        assertTrue(TodayHost.until { main.findViewById<View>(R.id.pray_card)?.also { header = it.parent as View } != null })
        // The title is set once the day's verse is read (database work on another thread).
        assertTrue(TodayHost.until { header.findViewById<TextView>(R.id.tv_title).text.toString() == main.getString(R.string.verse_top_day_verse) })
        // No mood yet today: the mood button takes the day's tint.
        val tint = android.graphics.Color.parseColor("#B3000000")
        assertTrue(TodayHost.until { header.findViewById<android.widget.ImageView>(R.id.btn_mood).imageTintList?.defaultColor == tint })

        // The verse, its reference and the prayer card's button show on the first screen, over the picture.
        val verse = header.findViewById<View>(R.id.iv_amen_bg)
        assertTrue(TodayHost.until { verse.findViewById<TextView>(R.id.content).text.isNotEmpty() })
        val amen = header.findViewById<ViewGroup>(R.id.pray_card).findViewById<View>(R.id.amen_button)
        listOf(verse.findViewById(R.id.content), verse.findViewById(R.id.reference), amen).forEach { assertTrue(TodayHost.onFirstScreen(it)) }
        amen.performClick()
        assertTrue(TodayHost.until { org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null })
        assertEquals("${TodayHost.PKG}.amen.AmenActivity", TodayHost.nextStarted(main))

        // The Audio Bible card opens the audio screen, the Plans and Bible cards their tabs.
        header.findViewById<View>(R.id.card_media).performClick()
        assertEquals(BibleAudioActivity::class.java.name, TodayHost.nextStarted(main))
        val tabs = main.findViewById<ViewPager2>(R.id.vp)
        header.findViewById<View>(R.id.card_plan).performClick()
        AppHost.idle()
        assertEquals(NavTab.PLAN.ordinal, tabs.currentItem)
        tabs.setCurrentItem(NavTab.HOME.ordinal, false)
        header.findViewById<View>(R.id.card_bible).performClick()
        AppHost.idle()
        assertEquals(NavTab.BIBLE.ordinal, tabs.currentItem)
    }
}
