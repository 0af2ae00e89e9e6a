package com.dravelin.bibledailyverse

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PlanFragment

/** The Plan tab of the running app lists the plans of ResDB by category. */
@RunWith(RobolectricTestRunner::class)
class BrowsePlansTest {
    @Test
    fun planTabListsCategories() {
        val adapter = PlanTab.rows(PlanTab.open())
        // after the EMPTY or in-progress rows: FIND_PLAN with the three categories, then one row per category
        val findPlan = adapter.data.indexOfFirst { it.type == PlanFragment.ItemType.FIND_PLAN }
        assertEquals(listOf("Faith", "Peace", "Love"), adapter.data[findPlan].data)
        assertEquals(List(3) { "CATEGORY" }, adapter.data.drop(findPlan + 1).map { it.type.name })
        assertEquals(listOf("The Sermon on the Mount", "Beginnings"),
            (adapter.data[findPlan + 1].data as Map.Entry<*, List<app.plan.res.PlanCategoryItem>>).value.map { it.title })
    }
}
