package com.dravelin.bibledailyverse.bible

import com.dravelin.bibledailyverse.AppHost
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bible.dialog.ChooseBibleMoreDialog
import app.bible.BiblePreferences
import app.bible.lists.BibleChapterListFragment
import app.bible.lists.BookChooseFragment
import app.bible.mark.ChooseBibleVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ColorRes
import app.core.StringIds
import com.dravelin.bibledailyverse.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job: the chapter title opens the book/chapter/verse chooser; the chosen verse opens in the reader. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["biblesandbox.JumpToVerseTest"], qualifiers = "w393dp-h851dp") // a sandbox of its own: no static state from other tests; a phone's screen, where the marks shortcuts sit by the cells
class JumpToVerseTest {
    private fun RecyclerView.tapItem(position: Int) = BibleTab.tap(BibleTab.row(this, position))

    /** A finger on the cell's centre, given to the window: a view lying over the cell would take the touch. */
    private fun RecyclerView.touchItem(position: Int) {
        val cell = BibleTab.row(this, position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page has settled
        AppHost.touch(cell)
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
        assertTrue(books.binding!!.recyclerView.layoutManager !is GridLayoutManager) // a list at first
        BibleTab.tap(chooser.binding.titleBar.action1) // the menu's layout item: a grid instead of the list
        BibleTab.tap(chooser.supportFragmentManager.fragments.filterIsInstance<ChooseBibleMoreDialog>().single().binding!!.btnAbbreviation)
        assertTrue(books.binding!!.recyclerView.layoutManager is GridLayoutManager)

        @Suppress("UNCHECKED_CAST")
        val gridAdapter = books.binding!!.recyclerView.adapter as BaseQuickAdapter<ChooseBibleVM.BibleBookWrap, *>
        books.binding!!.recyclerView.tapItem(gridAdapter.data.indexOfFirst { it.book.bookNumber == 43 }) // John
        assertEquals(ChooseBibleActivity.Tab.CHAPTER.ordinal, chooser.binding.vp.currentItem)

        val (chapters, verses) = numberPages(chooser)
        val chapterAdapter = chapters.numbers
        val verseAdapter = verses.numbers
        BibleTab.waitUntil { chapterAdapter.data == (1..21).toList() && verseAdapter.data.size == 51 } // John's chapters; John 1 until a chapter is chosen
        chapters.binding!!.recyclerView.touchItem(chapterAdapter.data.indexOf(6))
        BibleTab.waitUntil { verseAdapter.data.size == 71 }
        // Verse 70: the last column, at the foot of the list scrolled to it, where no shortcut may lie over it.
        verses.binding!!.recyclerView.touchItem(verseAdapter.data.indexOf(70))

        assertTrue(chooser.isFinishing)
        BibleTab.waitUntil { BibleTab.title(fragment) == "John 6" }
        assertEquals(43, BiblePreferences.lastReadBible.lastReadBookID)
        waitForVerseOnScreen(fragment, 70)
    }

    /** The chooser's chapter and verse pages, once both are made. */
    private fun numberPages(chooser: ChooseBibleActivity): Pair<BibleChapterListFragment, BibleChapterListFragment> {
        BibleTab.waitUntil { chooser.supportFragmentManager.fragments.filterIsInstance<BibleChapterListFragment>().size == 2 }
        return chooser.supportFragmentManager.fragments.filterIsInstance<BibleChapterListFragment>()
            .partition { it.isChapterList }.let { it.first.single() to it.second.single() }
    }

    /** The numbers a chapter or verse page lists. */
    @Suppress("UNCHECKED_CAST")
    private val BibleChapterListFragment.numbers get() = binding!!.recyclerView.adapter as BaseQuickAdapter<Int, *>

    /** The reader scrolled to the verse: its row is on screen, the chapter's top is not. */
    private fun waitForVerseOnScreen(fragment: BibleFragment, verse: Int) {
        val reader = fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager
        val row = fragment.adapter.headerLayoutCount + fragment.adapter.data.indexOfFirst { it.verse.verseNumber == verse }
        BibleTab.waitUntil { reader.findFirstVisibleItemPosition() > 0 && row in reader.findFirstVisibleItemPosition()..reader.findLastVisibleItemPosition() }
    }

    /** The tab bar's title of a chooser tab, as the user sees it. */
    private fun tab(chooser: ChooseBibleActivity, title: Int): View =
        ArrayList<View>().also { chooser.binding.tabBar.findViewsWithText(it, chooser.getString(title), View.FIND_VIEWS_WITH_TEXT) }.single()

    /** Opened from a chapter other than 1, the chooser keeps it: marked among the chapters, in the verses' title, and opened at the verse touched. */
    @Test
    fun keepsTheChapterItIsOpenedFrom() {
        val fragment = BibleTab.openAt(19, 119) // Psalm 119
        BibleTab.tap(fragment.binding!!.topBarBinding.llChapter)
        val chooser = AppHost.next(ChooseBibleActivity::class.java)
        BibleTab.tap(tab(chooser, StringIds.bible_select_chapter))
        val (chapters, verses) = numberPages(chooser)
        val chapterAdapter = chapters.numbers
        val verseAdapter = verses.numbers
        BibleTab.waitUntil { chapterAdapter.data.size == 150 && verseAdapter.data.size == 176 }
        val marked = BibleTab.row(chapters.binding!!.recyclerView, chapterAdapter.data.indexOf(119)).findViewById<TextView>(R.id.tv_item)
        assertEquals(ContextCompat.getColor(chooser, ColorRes.c5), marked.currentTextColor)

        BibleTab.tap(tab(chooser, StringIds.bible_select_verses))
        assertEquals("Psalms 119", chooser.binding.titleBar.title.text.toString())
        verses.binding!!.recyclerView.touchItem(verseAdapter.data.indexOf(105))
        assertTrue(chooser.isFinishing)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Psalms 119" }
        assertEquals(119, BiblePreferences.lastReadBible.lastReadChapterIndex)
        waitForVerseOnScreen(fragment, 105)
    }
}
