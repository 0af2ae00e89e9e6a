package com.dravelin.bibledailyverse

import android.view.View
import app.search.dao.SearchHistoryEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searches are kept in the history, shown when the query is empty, searched again on a tap, and cleared. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    @Test
    fun historyIsKeptReusedAndCleared() {
        val activity = SearchHost.fromHome()
        awaitUntil { BibleDatabase.instance != null }
        val bar = activity.binding.searchBar
        val history = activity.binding.searchHistory
        @Suppress("UNCHECKED_CAST")
        val entries = history.rvHistory.adapter as BaseQuickAdapter<SearchHistoryEntity, *>

        assertEquals(View.GONE, activity.binding.tvEmpty.visibility) // no "0 results" before a search
        bar.etSearch.setText("Jesus")
        bar.ivSearch.tap()
        awaitUntil { entries.data.any { it.content == "Jesus" } }
        awaitUntil { (activity.binding.resultRv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() } // the results are in (a slow search's would hide the history again)

        bar.ivDelete.tap() // the query is cleared and the history comes back
        assertEquals(View.VISIBLE, history.root.visibility)
        history.rvHistory.tapRow(entries.data.indexOfFirst { it.content == "Jesus" })
        assertEquals("Jesus", bar.etSearch.text.toString())

        history.ivDelete.tap()
        awaitUntil { entries.data.isEmpty() }
        assertEquals(View.GONE, history.llHistoryTitle.visibility)
    }
}
