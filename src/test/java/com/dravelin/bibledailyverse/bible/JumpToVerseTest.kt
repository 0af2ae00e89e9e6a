package com.dravelin.bibledailyverse.bible

import com.dravelin.bibledailyverse.AppHost
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.BiblePreferences
import app.bible.lists.BibleChapterListFragment
import app.bible.lists.BookChooseFragment
import app.bible.mark.ChooseBibleVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the chapter title opens the book/chapter/verse chooser; the chosen verse opens in the reader. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["biblesandbox.JumpToVerseTest"]) // a sandbox of its own: no static state from other tests
class JumpToVerseTest {
    private fun <T> BaseQuickAdapter<T, *>.tapItem(position: Int) {
        getOnItemClickListener()!!.onItemClick(this, View(context), position)
        BibleTab.waitUntil { true }
    }

    @Test
    fun choosesBookChapterAndVerse() {
        BiblePreferences.lastReadBible.apply { lastReadBookID = 1; lastReadChapterIndex = 1 }
        val fragment = BibleTab.open()
        BibleTab.tap(fragment.binding!!.topBarBinding.llChapter)
        val chooser = AppHost.next(ChooseBibleActivity::class.java)
        val pages = chooser.supportFragmentManager.fragments
        val books = pages.filterIsInstance<BookChooseFragment>().single()
        BibleTab.waitUntil { (books.binding!!.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size == 39 }

        BibleTab.tap(books.binding!!.ntTextView) // New Testament books only
        @Suppress("UNCHECKED_CAST")
        val bookAdapter = books.binding!!.recyclerView.adapter as BaseQuickAdapter<ChooseBibleVM.BibleBookWrap, *>
        assertTrue(bookAdapter.data.all { it.book.bookNumber >= 40 })
        chooser.viewModel.darkModeState.value = true // list instead of grid
        assertTrue(books.binding!!.recyclerView.layoutManager !is androidx.recyclerview.widget.GridLayoutManager)
        assertTrue(books.binding!!.recyclerView.layoutManager is LinearLayoutManager)

        @Suppress("UNCHECKED_CAST")
        val listAdapter = books.binding!!.recyclerView.adapter as BaseQuickAdapter<ChooseBibleVM.BibleBookWrap, *>
        listAdapter.tapItem(listAdapter.data.indexOfFirst { it.book.bookNumber == 43 }) // John
        assertEquals(ChooseBibleActivity.Tab.CHAPTER.ordinal, chooser.binding.vp.currentItem)

        BibleTab.waitUntil { chooser.supportFragmentManager.fragments.filterIsInstance<BibleChapterListFragment>().size == 2 }
        val (chapters, verses) = chooser.supportFragmentManager.fragments.filterIsInstance<BibleChapterListFragment>()
            .partition { it.isChapterList }.let { it.first.single() to it.second.single() }
        @Suppress("UNCHECKED_CAST")
        val chapterAdapter = chapters.binding!!.recyclerView.adapter as BaseQuickAdapter<Int, *>
        @Suppress("UNCHECKED_CAST")
        val verseAdapter = verses.binding!!.recyclerView.adapter as BaseQuickAdapter<Int, *>
        BibleTab.waitUntil { chapterAdapter.data.contains(3) && verseAdapter.data.size == 51 } // John 1 until a chapter is chosen
        chapterAdapter.tapItem(chapterAdapter.data.indexOf(3))
        BibleTab.waitUntil { verseAdapter.data.size == 36 }
        verseAdapter.tapItem(verseAdapter.data.indexOf(16))

        assertTrue(chooser.isFinishing)
        BibleTab.waitUntil { BibleTab.title(fragment) == "John 3" }
        assertEquals(43, BiblePreferences.lastReadBible.lastReadBookID)
    }
}
