package com.dravelin.bibledailyverse

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bible.ChooseBibleResultEvent
import app.dialog2.TabHolder
import app.base2.MeFragment
import app.home.NavTab
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity
import com.dravelin.bibledailyverse.module.me.ReadProgressActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import viewmodel.SharedViewModelStore

/** Me: the study card shows the book read last and its share read; tapping it continues in the reader; its header lists the books, each continuing at its chapter read last. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.bridge2"], qualifiers = "w393dp-h851dp") // a sandbox of its own: other tests close the user database; a phone's screen, which holds the study card
class ReadingProgressTest {
    @Test
    fun progressCardContinuesReading() {
        runBlocking { DatabaseHolder.instance.bibleProgressDao.insert(BibleReadProgressEntity(43, 1, 1L), BibleReadProgressEntity(43, 3, 2L)) }
        val events = ArrayList<Any>()
        MainScope().launch { SharedViewModelStore.getEventViewModel()!!.collectStickyEvent<Any>(ChooseBibleResultEvent::class.java.name, false) { events += it } }
        MainScope().launch { SharedViewModelStore.getEventViewModel()!!.collectStickyEvent<Any>(TabHolder::class.java.name, false) { events += it } }
        val me = MeTab.open()
        val card = me.requireView().findViewById<android.view.View>(R.id.study)
        assertEquals("John", card.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(card.findViewById<TextView>(R.id.progress_description_view).text.startsWith("2/21")) // of John's 21 chapters
        card.findViewById<android.widget.ProgressBar>(R.id.progress_bar).run { assertEquals(2 to 21, progress to max) }

        MeTab.tap(card)
        PushHost.waitFor { events.any { it is TabHolder } }
        assertEquals(43, (events.first { it is ChooseBibleResultEvent } as ChooseBibleResultEvent).bookNumber)
        assertEquals(NavTab.BIBLE, (events.last { it is TabHolder } as TabHolder).tab)

        AppHost.page<MeFragment>(me.requireActivity(), NavTab.MORE) // back to the Me tab
        MeTab.tap(me.requireView().findViewById(R.id.study_section))
        val intent = shadowOf(me.requireActivity()).nextStartedActivity
        val list = Robolectric.buildActivity(ReadProgressActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        PushHost.waitFor { rows.adapter != null }
        assertEquals(1, (rows.adapter as ReadProgressActivity.ProgressAdapter).data.size)
        PushHost.waitFor { rows.childCount > 0 }
        events.clear()
        MeTab.tap(rows.getChildAt(0))
        PushHost.waitFor { events.any { it is TabHolder } }
        // The book's row continues at the chapter read last (John 3), in the reader.
        val chosen = events.first { it is ChooseBibleResultEvent } as ChooseBibleResultEvent
        assertEquals(43 to 3, chosen.bookNumber to chosen.chapterNumber)
        assertEquals(NavTab.BIBLE, (events.last { it is TabHolder } as TabHolder).tab)
        assertTrue(list.isFinishing)

        // A book with more than a hundred chapters read: Psalms, 120 of its 150.
        val page = AppHost.page<MeFragment>(me.requireActivity(), NavTab.MORE).requireView().findViewById<android.view.View>(R.id.study)
        runBlocking { DatabaseHolder.instance.bibleProgressDao.insert(*(1..120).map { BibleReadProgressEntity(19, it, 10L + it) }.toTypedArray()) }
        PushHost.waitFor { page.findViewById<TextView>(R.id.tv_title).text.toString() == "Psalms" }
        page.findViewById<android.widget.ProgressBar>(R.id.progress_bar).run { assertEquals(120 to 150, progress to max) }
    }
}
