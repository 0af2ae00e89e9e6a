package com.dravelin.bibledailyverse.bible

import android.graphics.Rect
import android.os.Looper
import android.view.View
import app.bible.BiblePreferences
import com.dravelin.bibledailyverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job: the Bible tab opens at the last read chapter (book 1 chapter 1 at first), its verses from the shipped Bible; reading on, the tab bar gives way. */
@RunWith(RobolectricTestRunner::class)
class ReadChapterTest {
    @Test
    fun readsTheLastReadChapter() {
        BiblePreferences.lastReadBible.apply { lastReadBookID = 43; lastReadChapterIndex = 3 }
        val fragment = BibleTab.open()
        assertEquals(36, fragment.adapter.data.size)
        assertTrue(fragment.adapter.data[15].verse.content.startsWith("For God so loved the world"))
        assertEquals("John 3", BibleTab.title(fragment))

        // Scrolling down the chapter slides the main screen's tab bar off the screen; scrolling back brings it back whole.
        val bar = BibleTab.main.findViewById<View>(R.id.bottom_bar)
        val scroll = { dy: Int -> fragment.binding!!.recyclerView.scrollBy(0, dy); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        scroll(600)
        assertFalse(bar.getGlobalVisibleRect(Rect()))
        scroll(-300)
        val shown = Rect()
        assertTrue(bar.getGlobalVisibleRect(shown) && shown.height() == bar.height && bar.bottom == (bar.parent as View).height)
    }
}
