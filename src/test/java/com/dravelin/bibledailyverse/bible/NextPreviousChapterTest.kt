/*
 * Checks that the reader's next and previous chapter buttons cross the border between Malachi and
 * Matthew both ways, and that the last-read position saved in preferences follows each move. The
 * saved position is set first because the tab opens at the last read chapter.
 */
package com.dravelin.bibledailyverse.bible

import app.bible.BiblePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the next and previous chapter buttons move the reader, across books too, and keep the position. */
@RunWith(RobolectricTestRunner::class)
class NextPreviousChapterTest {
    @Test
    fun movesAndSavesThePosition() {
        // Book 39 chapter 4 is the chapter before Matthew 1, so one tap of next must cross into
        // the next book.
        BiblePreferences.lastReadBible.apply { lastReadBookID = 39; lastReadChapterIndex = 4 }
        val fragment = BibleTab.open()
        val controller = fragment.binding!!.bottomControllerBinding
        BibleTab.tap(controller.ivNext)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Matthew 1" }
        assertEquals(25, fragment.adapter.data.size)
        // The saved position is kept as JSON text, so the new book id is checked as a substring.
        assertTrue(BiblePreferences.lastReadBibleJson!!.contains("\"lastReadBookID\":40"))
        BibleTab.tap(controller.ivPre)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Malachi 4" }
        assertTrue(BiblePreferences.lastReadBibleJson!!.contains("\"lastReadChapterIndex\":4"))
    }
}
