package com.dravelin.bibledailyverse

import androidx.fragment.app.FragmentActivity
import app.search.topic.SearchLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.search.SearchActivity
import com.dravelin.bibledailyverse.search.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search screen finds a book by its name and verses by their opening words; a result opens the Bible tab. */
@RunWith(RobolectricTestRunner::class)
class SearchVersesTest {
    @Test
    fun findsBookAndVersesAndOpensOne() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SearchLauncher.launch(home)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        awaitUntil { BibleDatabase.instance != null }
        @Suppress("UNCHECKED_CAST")
        val results = activity.binding.resultRv.adapter as BaseQuickAdapter<SearchViewModel.SearchResultItem, *>

        activity.binding.searchBar.etSearch.setText("Genesis")
        activity.binding.searchBar.ivSearch.tap()
        awaitUntil { results.data.isNotEmpty() }
        assertEquals("Genesis", results.data.first().book.bookName)

        activity.binding.searchBar.etSearch.setText("In the beginning")
        activity.binding.searchBar.ivSearch.tap()
        awaitUntil { results.data.any { it.verse != null } }
        assertEquals(listOf("Genesis 1:1", "John 1:1"), results.data.map { "${it.book.bookName} ${it.verse!!.chapterNumber}:${it.verse!!.verseNumber}" })

        activity.binding.resultRv.tapRow(2) // row 0 is the count header
        assertTrue(activity.isFinishing)
    }
}
