package com.dravelin.bibledailyverse.bible

import app.bible.BiblePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the next and previous chapter buttons move the reader and keep the position. */
@RunWith(RobolectricTestRunner::class)
class NextPreviousChapterTest {
    @Test
    fun movesAndSavesThePosition() {
        BiblePreferences.lastReadBible.apply { lastReadBookID = 1; lastReadChapterIndex = 1 }
        val fragment = BibleTab.open()
        val controller = fragment.binding!!.bottomControllerBinding
        BibleTab.tap(controller.ivNext)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Genesis 2" }
        assertEquals(25, fragment.adapter.data.size)
        assertTrue(BiblePreferences.lastReadBibleJson!!.contains("\"lastReadChapterIndex\":2"))
        BibleTab.tap(controller.ivPre)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Genesis 1" }
        assertTrue(BiblePreferences.lastReadBibleJson!!.contains("\"lastReadChapterIndex\":1"))
    }
}
