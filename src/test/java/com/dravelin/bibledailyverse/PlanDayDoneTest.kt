package com.dravelin.bibledailyverse

import android.content.Intent
import app.core.StringIds
import app.plan.res.PlanRepository
import app.plan.res.updatePlan
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "Continue" hands the day's passages to the reader; the reader's report of each passage read
 * (updatePlan, as the reader's host gives it) marks the day done, and the detail then offers "return".
 */
@RunWith(RobolectricTestRunner::class)
class PlanDayDoneTest {
    @Test
    fun readingTheDayMarksItDone() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity::class.java).putExtra("DATA", "4")
        val detail = Robolectric.buildActivity(PlanDetailActivity::class.java, intent).setup().get()
        awaitUntil { detail.planItem != null }
        detail.binding.btnAction.tap() // start: day 1 opens in the reader
        val day = shadowOf(detail).nextStartedActivity.getSerializableExtra("DATA") as PlanBibleData
        assertEquals(listOf(PlanBibleData.Item(1, 1, ArrayList((1..31).toList()))), day.items)

        awaitUntil { runBlocking { PlanRepository.planDao().getById("4") } != null }
        runBlocking { updatePlan(PlanRepository.planDao(), day.planId, day.day, day.items.size, day.items.size) }
        awaitUntil { detail.binding.btnAction.text == detail.getString(StringIds.plan_done_return_button) }
        assertEquals(detail.getString(StringIds.bible_done_finish_today_reading), detail.binding.tvFinish.text)
        assertEquals(1, runBlocking { PlanRepository.planDao().getById("4") }!!.apply { parse() }.finishDayCount)
    }
}
