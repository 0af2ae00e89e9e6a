package com.dravelin.bibledailyverse

import android.view.View
import android.widget.TextView
import app.core.StringIds
import app.plan.res.PlanRepository
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import com.dravelin.bibledailyverse.plan.ui.PlanCompleteActivity
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** With a finished plan the Plan tab offers the completed plans; each opens its detail, where it can be done again from day one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp") // a phone's screen, which holds the completed plans' rows
class CompletedPlansTest {
    @Test
    fun completedPlansListAndOpen() {
        val now = System.currentTimeMillis()
        runBlocking { PlanRepository.planDao().insert(PlanEntity("3", 3, "1:1/1,2:1/1,3:1/1", 0, now, now, now)) }
        // The app's clock starts at the epoch under Robolectric, so an unset time (0) would count as today.
        ShadowSystemClock.advanceBy(Duration.ofDays(2))
        val fragment = PlanTab.open()
        val ivComplete = fragment.binding!!.ivComplete
        awaitUntil { ivComplete.visibility == View.VISIBLE }
        ivComplete.tap()
        val completed = AppHost.next(PlanCompleteActivity::class.java)
        val adapter = completed.adapterLazy.value
        awaitUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("Love Never Fails"), adapter.data.map { it.title })

        awaitUntil { completed.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = completed.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(completed.getString(StringIds.plan_detail_completed_plan_read_again), row.findViewById<TextView>(R.id.btn_again).text)
        row.tap() // the row, with its "Read again"
        val detail = AppHost.next(PlanDetailActivity::class.java)
        assertEquals("3", detail.intent.getStringExtra("DATA"))

        // "Again": the progress is cleared, and the plan continues from day one in the reader.
        awaitUntil { detail.binding.btnAction.text == detail.getString(StringIds.plan_done_finish_plan_again_bottton) }
        detail.binding.btnAction.tap()
        awaitUntil { detail.binding.btnAction.text == detail.getString(StringIds.plan_detail_continue_button) }
        assertEquals("", runBlocking { PlanRepository.planDao().getById("3") }!!.finishData)
        detail.binding.btnAction.tap()
        assertEquals(1, (shadowOf(detail).nextStartedActivity.getSerializableExtra("DATA") as PlanBibleData).day)
    }
}
