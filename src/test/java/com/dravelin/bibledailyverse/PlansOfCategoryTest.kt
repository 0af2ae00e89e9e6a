package com.dravelin.bibledailyverse

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import com.dravelin.bibledailyverse.plan.ui.PlanListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A category's list shows its plans; a plan opens its detail. */
@RunWith(RobolectricTestRunner::class)
class PlansOfCategoryTest {
    @Test
    fun categoryListsItsPlansAndOpensOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlanListActivity::class.java).putExtra("KEY_CATEGORY", "Faith")
        val activity = Robolectric.buildActivity(PlanListActivity::class.java, intent).setup().get()
        val adapter = activity.adapterLazy.value
        awaitUntil { adapter.data.isNotEmpty() }
        assertEquals("Faith", activity.binding.llTopBar.title.text)
        assertEquals(listOf("The Sermon on the Mount", "Beginnings"), adapter.data.map { it.title })

        activity.binding.recyclerView.tapRow(1)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlanDetailActivity::class.java.name, next.component!!.className)
        assertEquals("4", next.getStringExtra("DATA"))
    }
}
