package com.dravelin.bibledailyverse

import com.dravelin.bibledailyverse.bible.BibleTab
import app.bible.dao.HighlightColor
import app.bible.dialog.BibleContentSelDialog
import app.bible.dialog.PlanCompleteDialog
import android.widget.TextView
import app.imgshare.ShareDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import app.core.StringIds
import app.plan.res.PlanRepository
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.module.bible.databinding.FooterBibleBinding
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * "Start" hands the day's passages to the plan reader; its "view all" shows the whole chapter, a verse is highlighted, its "next" on the last passage marks the day
 * done (updatePlan through the app's Bible host) and shows the done dialog, which goes back to the plan; a plan whose day is done shares its first reading as a picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp") // a phone's screen, which holds the plan screens and the done dialog
class PlanDayDoneTest {
    @Test
    fun readingTheDayMarksItDone() {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the phone's clock (android's "today"): now, as the app's
        val detail = PlanTab.openPlan(PlanTab.open(), "Faith", "The Sermon on the Mount")
        awaitUntil { detail.planItem != null }
        detail.binding.btnAction.tap() // start: day 1 opens in the reader
        val reader = AppHost.next(PlanBibleActivity::class.java)
        assertEquals(listOf(PlanBibleData.Item(40, 5, ArrayList((1..16).toList()))), reader.viewModel.planData!!.items)
        awaitUntil { reader.adapter.data.size == 16 } // only the plan's verses of Matthew 5
        assertEquals("Blessed are the poor in spirit: for theirs is the kingdom of heaven.", reader.adapter.data[2].verse.content)
        reader.binding.rv.scrollToPosition(reader.adapter.itemCount - 1) // "view all" is under the verses
        FooterBibleBinding.bind(reader.adapter.footerLayout!!.getChildAt(0)).viewAllButton.tap()
        awaitUntil { reader.adapter.data.size == 48 } // "view all": the whole chapter
        // A verse highlighted in the plan reader is kept like the Bible tab's.
        BibleTab.tap(BibleTab.row(reader.binding.rv, reader.adapter.headerLayoutCount + 2).findViewById(R.id.tv_content))
        awaitUntil { reader.supportFragmentManager.fragments.any { it is BibleContentSelDialog } }
        val sheet = reader.supportFragmentManager.fragments.filterIsInstance<BibleContentSelDialog>().single().binding!!.rvColor
        @Suppress("UNCHECKED_CAST")
        val colors = sheet.adapter as BaseQuickAdapter<BibleContentSelDialog.ColorItem, *>
        BibleTab.tap(BibleTab.row(sheet, colors.data.indexOfFirst { it.color == HighlightColor.TYPE_2 }))
        awaitUntil { reader.adapter.data[2].highlightEntity?.colorType == HighlightColor.TYPE_2 }
        assertEquals(HighlightColor.TYPE_2, reader.adapter.data[2].highlightEntity?.colorType)

        awaitUntil { runBlocking { PlanRepository.planDao().getById("1") } != null }
        reader.binding.clPlanController.btnNext.tap()
        awaitUntil { runBlocking { PlanRepository.planDao().getById("1") }!!.apply { parse() }.finishDayCount == 1 }
        assertEquals(1, runBlocking { PlanRepository.planDao().getById("1") }!!.apply { parse() }.finishDayCount)
        reader.supportFragmentManager.fragments.filterIsInstance<PlanCompleteDialog>().single().binding!!.tvConfirm.tap()
        assertTrue(reader.isFinishing)
        awaitUntil { detail.binding.btnAction.text == detail.getString(StringIds.plan_done_return_button) }
        assertEquals(detail.getString(StringIds.bible_done_finish_today_reading), detail.binding.tvFinish.text)

        // With today's reading done, the plan shares its first reading as a picture.
        detail.binding.btnShare.tap()
        awaitUntil { detail.supportFragmentManager.fragments.any { it is ShareDialog } }
        val share = detail.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        awaitUntil { share.binding != null }
        assertTrue(share.binding!!.card.findViewById<TextView>(app.core.IdRes.tv_content)!!.text.startsWith("And seeing the multitudes"))
    }
}
