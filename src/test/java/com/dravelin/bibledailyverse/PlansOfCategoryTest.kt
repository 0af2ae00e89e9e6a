/*
 * Opens the Plan tab and finds the "Faith" category's row. It taps that row's "all" text and
 * expects the category list screen, opened with "Faith" as its category. The test then waits for
 * the list's adapter to fill and checks the title and both plan titles in order. Finally it taps a
 * row and checks that the plan's detail is started with plan id "4".
 */
package com.dravelin.bibledailyverse

import app.plan.res.PlanViewIds
import com.dravelin.bibledailyverse.bible.BibleTab
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import com.dravelin.bibledailyverse.plan.ui.PlanListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PlanFragment

/** "All" of a category on the Plan tab lists that category's plans; a plan opens its detail. */
@RunWith(RobolectricTestRunner::class)
class PlansOfCategoryTest {
    @Test
    fun categoryListsItsPlansAndOpensOne() {
        val tab = PlanTab.open()
        val faith = PlanTab.rows(tab).data.indexOfFirst { it.type == PlanFragment.ItemType.CATEGORY && (it.data as Map.Entry<*, *>).key == "Faith" }
        val all = BibleTab.row(tab.binding!!.recyclerView, faith).findViewById<android.widget.TextView>(PlanViewIds.tv_all)
        // An empty text would mean the tap lands on nothing the user could see.
        assertTrue(all.text.isNotEmpty()) // a word to tap
        AppHost.tap(all)
        val activity = AppHost.next(PlanListActivity::class.java)
        assertEquals("Faith", activity.intent.getStringExtra("KEY_CATEGORY"))
        // Reading the lazy value creates the adapter, so the wait below polls the list the screen
        // shows.
        val adapter = activity.adapterLazy.value
        awaitUntil { adapter.data.isNotEmpty() }
        assertEquals("Faith", activity.binding.llTopBar.title.text)
        assertEquals(listOf("The Sermon on the Mount", "Beginnings"), adapter.data.map { it.title })

        // Tapping only records the started intent; the detail screen itself is never built here.
        activity.binding.recyclerView.tapRow(1)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlanDetailActivity::class.java.name, next.component!!.className)
        assertEquals("4", next.getStringExtra("DATA"))
    }
}
