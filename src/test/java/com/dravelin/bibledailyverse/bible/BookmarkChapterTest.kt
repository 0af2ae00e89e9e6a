/*
 * Opens the Bible tab at book 20, chapter 3, then taps the top bar's bookmark button twice. After
 * each tap it checks both the view model's content and the bookmark table, keyed by the id of the
 * verse in the adapter's first row.
 */
package com.dravelin.bibledailyverse.bible

import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the bookmark button bookmarks the chapter and removes the bookmark again. */
@RunWith(RobolectricTestRunner::class)
class BookmarkChapterTest {
    @Test
    fun addsAndRemovesTheBookmark() {
        val fragment = BibleTab.openAt(20, 3)
        val firstVerse = fragment.adapter.data.first().verse.id
        val dao = DatabaseHolder.instance.bibleBookmarkDao
        val mark = fragment.binding!!.topBarBinding.ivMark
        BibleTab.tap(mark)
        // BibleTab.tap has already moved the clock 1 s past the tap guard. The bookmark write runs
        // off the main thread, so waitUntil keeps running the looper until the view model shows
        // it.
        BibleTab.waitUntil { fragment.viewModel.contentFlow.value?.bookmark != null }
        // first() reads the flow's current list once; single() fails unless exactly one bookmark
        // exists for that verse.
        assertEquals(firstVerse, runBlocking { dao.getByVerseIds(listOf(firstVerse)).first() }.single().verseId)
        BibleTab.tap(mark)
        BibleTab.waitUntil { fragment.viewModel.contentFlow.value?.bookmark == null }
        assertTrue(runBlocking { dao.getByVerseIds(listOf(firstVerse)).first() }.isEmpty())
    }
}
