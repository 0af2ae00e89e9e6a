package com.dravelin.bibledailyverse.bible

import com.dravelin.bibledailyverse.AppHost
import android.view.View
import androidx.fragment.app.Fragment
import app.home.NavTab
import app.bible.dao.HighlightColor
import app.bible.lists.BibleHistoryListFragment
import app.bible.lists.BibleMarkListFragment
import app.bible.lists.HighlightListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityChooseBibleBinding
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.module.bible.ui.BibleMarksActivity
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs: every chapter read goes into the history; the marks lists lead back to their verse in the reader. */
@RunWith(RobolectricTestRunner::class)
class MarksAndHistoryTest {
    /** The reader's chapter title opens the chooser; its icon opens the marks list of that type. */
    private fun list(fragment: BibleFragment, icon: (ActivityChooseBibleBinding) -> View): BaseQuickAdapter<Any, *> {
        BibleTab.tap(fragment.binding!!.topBarBinding.llChapter)
        val chooser = AppHost.next(ChooseBibleActivity::class.java)
        BibleTab.tap(icon(chooser.binding))
        val marks = AppHost.next(BibleMarksActivity::class.java)
        val page: Fragment = marks.supportFragmentManager.fragments.single()
        val rv = when (page) {
            is BibleHistoryListFragment -> page.binding!!.recyclerView
            is BibleMarkListFragment -> page.binding!!.recyclerView
            else -> (page as HighlightListFragment).binding!!.recyclerView
        }
        @Suppress("UNCHECKED_CAST")
        return (rv.adapter as BaseQuickAdapter<Any, *>).also { adapter -> BibleTab.waitUntil { adapter.data.isNotEmpty() } }
    }

    @Test
    fun historyAndHighlightsLeadBackToTheReader() {
        val fragment = BibleTab.openAt(1, 2)
        BibleTab.tap(fragment.binding!!.bottomControllerBinding.ivNext)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Genesis 3" }

        val history = list(fragment) { it.ivHistory }
        val genesis2 = history.data.indexOfFirst { (it as app.bible.mark.BibleMarkVM.MarkEntry<*>).verses.first().id == 1002001 }
        assertTrue(genesis2 >= 0)
        history.getOnItemClickListener()!!.onItemClick(history, View(history.context), genesis2)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Genesis 2" }
        assertEquals(NavTab.BIBLE.ordinal, BibleTab.currentTab())
        assertEquals(View.VISIBLE, fragment.binding!!.bottomControllerBinding.btnReturn.visibility)

        runBlocking { DatabaseHolder.instance.audioSettings.insert(BibleHighlightEntity(58011001, HighlightColor.TYPE_5, 1L)) }
        val highlights = list(fragment) { it.ivHighlight }
        val faith = highlights.data.indexOfFirst { (it as app.bible.mark.BibleMarkVM.MarkEntry<*>).verses.first().id == 58011001 }
        highlights.getOnItemChildClickListener()!!.onItemChildClick(highlights, View(highlights.context).apply { id = R.id.cl_item }, faith)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Hebrews 11" }
        assertEquals(View.VISIBLE, fragment.binding!!.bottomControllerBinding.btnReturn.visibility)

        runBlocking { DatabaseHolder.instance.colorSettings.insert(BibleBookmarkEntity(19023001, 19023001, 1L)) }
        val bookmarks = list(fragment) { it.ivMark }
        val psalm = bookmarks.data.indexOfFirst { (it as app.bible.mark.BibleMarkVM.MarkEntry<*>).verses.first().id == 19023001 }
        bookmarks.getOnItemChildClickListener()!!.onItemChildClick(bookmarks, View(bookmarks.context).apply { id = R.id.cl_item }, psalm)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Psalms 23" }
    }
}
