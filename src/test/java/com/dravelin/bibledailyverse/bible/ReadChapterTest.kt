package com.dravelin.bibledailyverse.bible

import app.bible.BiblePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the Bible tab opens at the last read chapter (book 1 chapter 1 at first), its verses from the shipped Bible. */
@RunWith(RobolectricTestRunner::class)
class ReadChapterTest {
    @Test
    fun readsTheLastReadChapter() {
        BiblePreferences.lastReadBible.apply { lastReadBookID = 43; lastReadChapterIndex = 3 }
        val fragment = BibleTab.open()
        assertEquals(36, fragment.adapter.data.size)
        assertTrue(fragment.adapter.data[15].verse.content.startsWith("For God so loved the world"))
        assertEquals("John 3", BibleTab.title(fragment))
    }
}
