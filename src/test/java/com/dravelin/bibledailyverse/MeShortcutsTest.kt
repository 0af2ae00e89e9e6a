package com.dravelin.bibledailyverse

import app.dialog2.TabHolder
import app.base2.MeFragment
import app.home.NavTab
import com.dravelin.bibledailyverse.module.bible.ui.BibleMarksActivity
import com.dravelin.bibledailyverse.module.me.DevotionActivity
import com.dravelin.bibledailyverse.module.mood.MoodDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import viewmodel.SharedViewModelStore

/** Me: the learning rows lead to the quiz and plan tabs, the mood calendar, the devotions and a fun fact; the notes rows to the marks lists. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.dravelin.bibledailyverse.module.me"], qualifiers = "w393dp-h851dp") // a sandbox of its own: other tests close the user database; a phone's screen, which holds the Me page
class MeShortcutsTest {
    @Test
    fun shortcutsLeadOn() {
        val tabs = ArrayList<NavTab>()
        MainScope().launch { SharedViewModelStore.getEventViewModel()!!.collectStickyEvent<TabHolder>(TabHolder::class.java.name, false) { tabs += it.tab } }
        val me = MeTab.open()
        val view = me.requireView()
        val app = shadowOf(AppHost.app)
        MeTab.tap(view.findViewById(R.id.quiz))
        AppHost.page<MeFragment>(me.requireActivity(), NavTab.MORE) // back to the Me tab
        MeTab.tap(view.findViewById(R.id.plan))
        AppHost.page<MeFragment>(me.requireActivity(), NavTab.MORE)
        assertEquals(listOf(NavTab.QUIZ, NavTab.PLAN), tabs)
        MeTab.tap(view.findViewById(R.id.calendar))
        assertTrue(shadowOf(me.requireActivity()).nextStartedActivity.component!!.className.endsWith("MoodCalendarActivity"))
        MeTab.tap(view.findViewById(R.id.pray))
        val devotions = shadowOf(me.requireActivity()).nextStartedActivity
        assertEquals(DevotionActivity::class.java.name, devotions.component!!.className)
        MeTab.tap(view.findViewById(R.id.fun_facts))
        assertTrue(me.requireActivity().supportFragmentManager.fragments.any { it is MoodDialogFragment })
        val notes = view.findViewById<android.view.ViewGroup>(R.id.notes) // the section; its rows are items
        for ((id, type) in listOf(R.id.notes to "NOTE", R.id.book_marks to "BOOKMARK", R.id.highlight to "HIGHLIGHT")) {
            val item = (0 until notes.childCount).map { notes.getChildAt(it) }.first { it.id == id } as android.view.ViewGroup
            MeTab.tap(item.getChildAt(0)) // the row inside the item
            val next = shadowOf(me.requireActivity()).nextStartedActivity ?: app.nextStartedActivity
            assertEquals(BibleMarksActivity::class.java.name, next.component!!.className)
            assertEquals(type, next.getStringExtra("TYPE"))
        }
    }
}
