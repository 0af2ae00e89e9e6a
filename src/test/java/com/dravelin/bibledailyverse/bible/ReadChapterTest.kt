package com.dravelin.bibledailyverse.bible

import app.bible.BiblePreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the Bible tab opens at the last read chapter (book 1 chapter 1 at first), its verses from the shipped Bible. */
@RunWith(RobolectricTestRunner::class)
class ReadChapterTest {
    @Test
    fun readsTheLastReadChapter() {
        BiblePreferences.lastReadBible.apply { lastReadBookID = 1; lastReadChapterIndex = 1 }
        val fragment = BibleTab.open()
        assertEquals(31, fragment.adapter.data.size)
        assertEquals("In the beginning God created the heaven and the earth.", fragment.adapter.data.first().verse.content)
        assertEquals("Genesis 1", BibleTab.title(fragment))
    }
}
