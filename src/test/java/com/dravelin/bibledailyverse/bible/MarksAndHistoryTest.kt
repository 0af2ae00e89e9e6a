package com.dravelin.bibledailyverse.bible

import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.home.NavTab
import app.bible.dao.HighlightColor
import app.bible.lists.BibleHistoryListFragment
import app.bible.lists.BibleMarkListFragment
import app.bible.lists.HighlightListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityChooseBibleBinding
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.module.bible.ui.BibleMarksActivity
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import kotlinx.coroutines.flow.first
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
    private fun list(fragment: BibleFragment, icon: (ActivityChooseBibleBinding) -> View): RecyclerView {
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
        // The insets handlers add a spacer row to the adapter, so its item count is never 0: wait for the marks.
        BibleTab.waitUntil { (rv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        return rv
    }

    /** The row of the list whose entry starts at the verse. */
    private fun rowOf(list: RecyclerView, verseId: Int): View {
        @Suppress("UNCHECKED_CAST")
        val entries = (list.adapter as BaseQuickAdapter<app.bible.mark.BibleMarkVM.MarkEntry<*>, *>).data
        val position = entries.indexOfFirst { it.verses.first().id == verseId }
        assertTrue(position >= 0)
        return BibleTab.row(list, position)
    }

    @Test
    fun historyAndHighlightsLeadBackToTheReader() {
        val fragment = BibleTab.openAt(1, 2)
        BibleTab.tap(fragment.binding!!.bottomControllerBinding.ivNext)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Genesis 3" }

        BibleTab.tap(rowOf(list(fragment) { it.ivHistory }, 1002001))
        BibleTab.waitUntil { BibleTab.title(fragment) == "Genesis 2" }
        assertEquals(NavTab.BIBLE.ordinal, BibleTab.currentTab())
        assertEquals(View.VISIBLE, fragment.binding!!.bottomControllerBinding.btnReturn.visibility)

        // With no highlight yet, the highlights list shows its empty view, whose button leads back to the reader.
        runBlocking { DatabaseHolder.instance.bibleHighlightDao.run { delete(*getAll().first().toTypedArray()) } } // none left by other tests
        BibleTab.tap(fragment.binding!!.topBarBinding.llChapter)
        BibleTab.tap(AppHost.next(ChooseBibleActivity::class.java).binding.ivHighlight)
        val noHighlights = AppHost.next(BibleMarksActivity::class.java)
        BibleTab.waitUntil { noHighlights.findViewById<View>(R.id.tv_empty)?.isShown == true }
        BibleTab.tap(noHighlights.findViewById(R.id.tv_empty))
        assertTrue(noHighlights.isFinishing)

        runBlocking { DatabaseHolder.instance.bibleHighlightDao.insert(BibleHighlightEntity(58011001, HighlightColor.TYPE_5, 1L)) }
        BibleTab.tap(rowOf(list(fragment) { it.ivHighlight }, 58011001)) // the row's cl_item
        BibleTab.waitUntil { BibleTab.title(fragment) == "Hebrews 11" }
        assertEquals(View.VISIBLE, fragment.binding!!.bottomControllerBinding.btnReturn.visibility)

        // With no bookmark yet, the list says so, and its button leads back to the reader.
        BibleTab.tap(fragment.binding!!.topBarBinding.llChapter)
        BibleTab.tap(AppHost.next(ChooseBibleActivity::class.java).binding.ivMark)
        val empty = AppHost.next(BibleMarksActivity::class.java)
        BibleTab.waitUntil { empty.findViewById<View>(R.id.btn)?.isShown == true }
        assertEquals(empty.getString(R.string.more_mynotes_no_add_bookmarks), empty.findViewById<TextView>(R.id.tv_content).text.toString())
        BibleTab.tap(empty.findViewById(R.id.btn))
        assertTrue(empty.isFinishing)
        assertEquals(NavTab.BIBLE.ordinal, BibleTab.currentTab())

        runBlocking { DatabaseHolder.instance.bibleBookmarkDao.insert(BibleBookmarkEntity(19023001, 19023001, 1L)) }
        BibleTab.tap(rowOf(list(fragment) { it.ivMark }, 19023001))
        BibleTab.waitUntil { BibleTab.title(fragment) == "Psalms 23" }
        // The reader's way back leads to the list the verse came from.
        BibleTab.tap(fragment.binding!!.bottomControllerBinding.btnReturn)
        assertTrue(AppHost.next(BibleMarksActivity::class.java).supportFragmentManager.fragments.single() is BibleMarkListFragment)
    }
}
