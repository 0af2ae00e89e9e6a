package com.dravelin.bibledailyverse

import androidx.fragment.app.FragmentActivity
import app.plan.res.PlanViewIds
import com.dravelin.bibledailyverse.plan.ui.PlanListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PlanFragment

/** The Plan tab lists the plans of ResDB by category; "All" of a category opens that category's list. */
@RunWith(RobolectricTestRunner::class)
class BrowsePlansTest {
    @Test
    fun planTabListsCategoriesAndOpensOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding!!.recyclerView
        awaitUntil { list.adapter != null }
        val adapter = list.adapter as PlanFragment.PlanAdapter
        awaitUntil { adapter.data.any { it.type == PlanFragment.ItemType.CATEGORY } }
        // after the EMPTY or in-progress rows: FIND_PLAN with the three categories, then one row per category
        val findPlan = adapter.data.indexOfFirst { it.type == PlanFragment.ItemType.FIND_PLAN }
        assertEquals(listOf("Faith", "Peace", "Love"), adapter.data[findPlan].data)
        assertEquals(List(3) { "CATEGORY" }, adapter.data.drop(findPlan + 1).map { it.type.name })

        list.tapRow(findPlan + 1, PlanViewIds.tv_all)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlanListActivity::class.java.name, next.component!!.className)
        assertEquals("Faith", next.getStringExtra("KEY_CATEGORY"))
    }
}
