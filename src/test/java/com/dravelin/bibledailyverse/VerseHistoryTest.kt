package com.dravelin.bibledailyverse

import android.graphics.Rect
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.allViews
import androidx.core.view.children
import com.dravelin.bibledailyverse.module.amen.ArchivedCardView
import com.dravelin.bibledailyverse.framework.NormalEmptyView
import com.dravelin.bibledailyverse.module.amen.ArchivedGospelPsalmFragment
import com.dravelin.bibledailyverse.module.amen.GospelPsalmActivity
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import com.dravelin.bibledailyverse.module.amen.DailyVerseData2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The verse history (from the Today tab) lists the day's verse under its date; tapping it opens the verse again; its Gospel and Psalm page opens today's reading, listed there from then on, the psalm whole on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"], qualifiers = "w393dp-h851dp") // a sandbox of their own: other tests close the user database; a phone's screen
class VerseHistoryTest {
    @Test
    fun browseVerseHistory() {
        TodayHost.assumeReady()
        val verse = runBlocking { DailyDataCache.getTodayVerse() }
        // The Today tab's archived-devotions card opens the history.
        val main = AppHost.mainScreen()
        lateinit var card: android.view.View
        assertTrue(TodayHost.until { main.findViewById<android.view.View>(R.id.pray_card)?.also { card = (it.parent as android.view.ViewGroup).children.single { c -> c is ArchivedCardView } } != null })
        card.performClick()
        val history = TodayHost.follow(main)

        lateinit var list: RecyclerView
        assertTrue(TodayHost.until {
            list = history.supportFragmentManager.fragments.first().requireView().findViewById(R.id.recycler_view)
            (list.adapter?.itemCount ?: 0) == 3 && list.findViewHolderForAdapterPosition(1) != null // date, verse, end of list
        })
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.tv_title).text.isNotEmpty())
        AppHost.tap(row) // the page shows on screen
        val opened = org.robolectric.Shadows.shadowOf(history).nextStartedActivity
        assertEquals("${TodayHost.PKG}.amen.AmenActivity", opened.component?.className)
        assertEquals(verse, opened.getParcelableExtra<DailyVerseData2>("key_data"))

        // The Gospel and Psalm page, from its tab: nothing read yet; its button opens today's reading.
        val tab = history.getString(app.core.StringIds.verse_archived_daily_devotion_gospel_psalm)
        history.findViewById<android.view.View>(R.id.top_bar).allViews.filterIsInstance<TextView>().single { it.text == tab }.performClick()
        lateinit var empty: NormalEmptyView
        assertTrue(TodayHost.until {
            history.supportFragmentManager.fragments.filterIsInstance<ArchivedGospelPsalmFragment>().singleOrNull()
                ?.view?.findViewById<NormalEmptyView>(R.id.vs_empty)?.also { empty = it }?.binding?.button?.getGlobalVisibleRect(Rect()) == true
        })
        AppHost.tap(empty.binding.button)
        assertTrue(TodayHost.until { org.robolectric.Shadows.shadowOf(history).peekNextStartedActivity() != null })
        assertEquals(GospelPsalmActivity::class.java.name, TodayHost.nextStarted(history))
        // The history opened again lists the reading under its date.
        history.finish()
        card.performClick()
        val again = TodayHost.follow(main)
        val pager = again.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!
        pager.currentItem = 1
        lateinit var readings: RecyclerView
        assertTrue(TodayHost.until { again.supportFragmentManager.fragments.filterIsInstance<ArchivedGospelPsalmFragment>().singleOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { readings = it } != null })
        // The page turned to and settled (the list may be filled before the page has turned), the reading listed: date, reading, end of list.
        assertTrue(TodayHost.until { pager.scrollState == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE && (readings.adapter?.itemCount ?: 0) == 3 && readings.findViewHolderForAdapterPosition(1) != null })
        val reading = readings.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(reading.findViewById<TextView>(R.id.tv_title).text.isNotEmpty())
        // Today's psalm, its reference and text, scrolled to as a user does, shows whole: not past the screen's edge.
        val psalm = runBlocking { DailyDataCache.getTodayGospel().gospelRes!!.run { listOf(getReadablePsalmReference(), psalmContent()) } }
        assertEquals(psalm, listOf(R.id.tv_title_2, R.id.tv_content_2).map { id ->
            val view = reading.findViewById<TextView>(id)
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            val shown = Rect()
            assertTrue(view.isShown && view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height)
            view.text.toString()
        })
    }
}
