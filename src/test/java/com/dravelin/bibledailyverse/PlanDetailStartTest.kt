/*
 * Opens the "Peace" category's Shepherd plan from the Plan tab and checks its detail screen: the
 * plan id in the intent, three day rows, the title, the first row's book and chapter, and the
 * start label. It then taps start and checks that the reader is started for day 1 with one passage
 * of verses 1 to 6. Last, it waits for the plan to be saved with an alarm of eight hours.
 */
package com.dravelin.bibledailyverse

import app.plan.res.PlanRepository
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A plan's detail (from its card on the Plan tab) shows its days; "start" saves the plan with the 8 h reminder and opens day 1 in the reader. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp") // a phone's screen, which holds the plan's buttons
class PlanDetailStartTest {
    @Test
    fun startSavesThePlanAndOpensDayOne() {
        val activity = PlanTab.openPlan(PlanTab.open(), "Peace", "The Lord Is My Shepherd")
        // The detail is keyed by this id, and the saved plan is looked up by the same "2" below.
        assertEquals("2", activity.intent.getStringExtra("DATA"))
        awaitUntil { activity.adapter.data.size == 3 }
        assertEquals("The Lord Is My Shepherd", activity.headerBinding.tvTitle.text)
        // Only the book name and chapter come from the row; the ":1-6" is added by the test
        // itself.
        assertEquals("Psalms 23:1-6", activity.adapter.data[0].let { "${it.bookName} ${it.chapterIndex}:1-6" })
        assertEquals(activity.getString(app.core.StringIds.plan_detail_start_button), activity.binding.btnAction.text)

        activity.binding.btnAction.tap()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlanBibleActivity::class.java.name, next.component!!.className)
        val day = next.getSerializableExtra("DATA") as PlanBibleData
        assertEquals(1, day.day)
        assertEquals(listOf(PlanBibleData.Item(19, 23, arrayListOf(1, 2, 3, 4, 5, 6))), day.items)
        // The save happens after the tap, not within it, so the test polls the database before
        // asserting.
        awaitUntil { runBlocking { PlanRepository.planDao().getById("2") }?.alarm == TimeConstants.ONE_HOUR_MILLIS * 8 }
        assertEquals(TimeConstants.ONE_HOUR_MILLIS * 8, runBlocking { PlanRepository.planDao().getById("2") }?.alarm)
    }
}
