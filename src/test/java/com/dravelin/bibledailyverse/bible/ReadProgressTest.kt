package com.dravelin.bibledailyverse.bible

import com.dravelin.bibledailyverse.AppHost
import android.view.View
import app.bible.lists.BookChooseFragment
import app.bible.mark.ChooseBibleVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.module.bible.ui.BibleReadResultActivity
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: a chapter marked read shows the book and Bible progress with a quote; "next" goes on to the next chapter; the chooser shows the book's progress. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["biblesandbox.ReadProgressTest"]) // a sandbox of its own: the reader keeps its end-of-chapter flag in its companion
class ReadProgressTest {
    @Test
    fun marksReadShowsProgressAndGoesOn() {
        val fragment = BibleTab.openAt(1, 1)
        // The button shows once the reader is scrolled to the chapter's end.
        val done = fragment.binding!!.bottomControllerBinding.btnAction
        assertEquals(View.GONE, done.visibility)
        val reader = fragment.binding!!.recyclerView
        reader.scrollBy(0, reader.computeVerticalScrollRange())
        BibleTab.waitUntil { done.visibility == View.VISIBLE }
        BibleTab.tap(done)
        BibleTab.waitUntil { org.robolectric.Shadows.shadowOf(RuntimeEnvironmentHolder.app).peekNextStartedActivity() != null }
        val result = AppHost.next(BibleReadResultActivity::class.java)
        val screen = result.binding
        assertEquals(50, screen.pbBook.max) // Genesis chapters
        assertTrue(screen.pbBook.progress >= 1)
        BibleTab.waitUntil { screen.pbAll.max == 1189 && screen.tvTitle.text.isNotEmpty() }
        assertEquals("/1189 chapters", screen.tvMaxAll.text.toString())
        assertTrue(screen.pbAll.progress >= 1)

        BibleTab.tap(screen.btnNext)
        assertTrue(result.isFinishing)
        BibleTab.waitUntil { BibleTab.title(fragment) == "Genesis 2" }

        // The chooser shows the book's progress: one of Genesis' fifty chapters read, 2%.
        BibleTab.tap(fragment.binding!!.topBarBinding.llChapter)
        val books = AppHost.next(ChooseBibleActivity::class.java).supportFragmentManager.fragments.filterIsInstance<BookChooseFragment>().single()
        @Suppress("UNCHECKED_CAST")
        val list = books.binding!!.recyclerView.adapter as BaseQuickAdapter<ChooseBibleVM.BibleBookWrap, *>
        BibleTab.waitUntil { list.data.isNotEmpty() }
        assertEquals(2, list.data.first { it.book.bookNumber == 1 }.progress)
    }
}

private object RuntimeEnvironmentHolder {
    val app get() = org.robolectric.RuntimeEnvironment.getApplication()
}
