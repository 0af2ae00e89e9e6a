/*
 * Inserts four plans, opens the main screen and polls the Today fragment's list until its adapter
 * holds exactly three PlanCategoryWrapper rows. It then inserts the same four ids again in the
 * finishedToday form and waits for an AllFinishedPlanItem row. Tapping that row's button must move
 * the ViewPager2 to the Plan tab.
 */
package com.dravelin.bibledailyverse

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.home.NavTab
import app.plan.res.PlanCategoryWrapper
import app.plan.res.PlanRepository
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravelin.bibledailyverse.bible.home.AllFinishedPlanBinder
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem

/** The Today tab shows up to three unfinished plans; once today's reading is done in all, its card switches to the Plan tab. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"]) // a sandbox of their own: other tests close the user database
class TodayPlanCardsTest {
    private fun startAll(finishedToday: Boolean) = runBlocking {
        val now = ShadowSystem.currentTimeMillis() // the app's clock
        // The finishedToday form gives a non-empty third argument and a seventh timestamp. Both
        // forms take every time from the same clock reading.
        listOf("1", "2", "3", "4").forEach { PlanRepository.planDao().insert(if (finishedToday) PlanEntity(it, 3, "1:1/1", 0, now, now, now) else PlanEntity(it, 3, "", 0, now, now)) }
    }

    @Test
    fun planCardsAndTheirSwitch() {
        TodayHost.assumeReady()
        startAll(finishedToday = false)
        val main = AppHost.mainScreen()
        val list = (main.supportFragmentManager.findFragmentByTag("f0") as com.dravelin.bibledailyverse.bible.home.TodayFragment).binding!!.list
        // The adapter is cast inside the lambda, so each poll reads whatever adapter the list
        // holds at that moment.
        awaitUntil { (list.adapter as BaseBinderAdapter).data.count { it is PlanCategoryWrapper } == 3 }
        val home = list.adapter as BaseBinderAdapter
        assertEquals(3, home.data.count { it is PlanCategoryWrapper })

        startAll(finishedToday = true)
        awaitUntil { home.data.any { it is AllFinishedPlanBinder.AllFinishedPlanItem } }
        // BaseBinderAdapter's data leaves out header views, so the header count is added to get
        // the RecyclerView position. For example, one header and the item at data index 3 give
        // position 4.
        list.tapRow(home.headerLayoutCount + home.data.indexOfFirst { it is AllFinishedPlanBinder.AllFinishedPlanItem }, R.id.tv_btn)
        assertEquals(NavTab.PLAN.ordinal, main.findViewById<ViewPager2>(R.id.vp).currentItem)
    }
}
