package com.dravelin.bibledailyverse

import app.home.NavTab
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.bible.BibleTab
import com.dravelin.bibledailyverse.search.SearchActivity
import com.dravelin.bibledailyverse.search.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search screen (from the reader's search button) finds a book by its name and verses by a word anywhere in them; a result opens the Bible tab at it. */
@RunWith(RobolectricTestRunner::class)
class SearchVersesTest {
    @Test
    fun findsBookAndVersesAndOpensOne() {
        val reader = BibleTab.openAt(1, 2)
        BibleTab.tap(reader.binding!!.topBarBinding.ivSearch)
        val activity = AppHost.next(SearchActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val results = activity.binding.resultRv.adapter as BaseQuickAdapter<SearchViewModel.SearchResultItem, *>

        activity.binding.searchBar.etSearch.setText("Genesis")
        activity.binding.searchBar.ivSearch.tap()
        awaitUntil { results.data.isNotEmpty() }
        assertEquals("Genesis", results.data.first().book.bookName)

        activity.binding.searchBar.etSearch.setText("is my shepherd")
        activity.binding.searchBar.ivSearch.tap()
        awaitUntil { results.data.any { it.verse != null } }
        assertEquals(listOf("Psalms 23:1", "Isaiah 44:28"), results.data.map { "${it.book.bookName} ${it.verse!!.chapterNumber}:${it.verse!!.verseNumber}" })

        activity.binding.resultRv.tapRow(2) // row 0 is the count header
        assertTrue(activity.isFinishing)
        BibleTab.waitUntil { BibleTab.title(reader) == "Isaiah 44" }
        assertEquals(NavTab.BIBLE.ordinal, BibleTab.currentTab())
    }
}
