package com.dravelin.bibledailyverse

import android.view.View
import app.plan.res.PlanRepository
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import com.dravelin.bibledailyverse.plan.ui.PlanCompleteActivity
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With a finished plan the Plan tab offers the completed plans; each opens its detail. */
@RunWith(RobolectricTestRunner::class)
class CompletedPlansTest {
    @Test
    fun completedPlansListAndOpen() {
        val now = System.currentTimeMillis()
        runBlocking { PlanRepository.planDao().insert(PlanEntity("3", 3, "1:1/1,2:1/1,3:1/1", 0, now, now, now)) }
        val fragment = PlanTab.open()
        val ivComplete = fragment.binding!!.ivComplete
        awaitUntil { ivComplete.visibility == View.VISIBLE }
        ivComplete.tap()
        val completed = PlanTab.next(PlanCompleteActivity::class.java)
        val adapter = completed.adapterLazy.value
        awaitUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("Love Never Fails"), adapter.data.map { it.title })

        completed.binding.recyclerView.tapRow(0)
        val next = shadowOf(completed).nextStartedActivity
        assertEquals(PlanDetailActivity::class.java.name, next.component!!.className)
        assertEquals("3", next.getStringExtra("DATA"))
    }
}
