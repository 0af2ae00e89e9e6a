package com.dravelin.bibledailyverse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import app.home.NavTab
import app.plan.res.PlanCategoryWrapper
import app.plan.res.PlanRepository
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizDailyGameActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizHomeCardView
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Today tab heads its list with the day verse by day (or the night verse) on its first screen, tints the mood button to match; its prayer card opens today's verse, its Audio Bible, Plans and Bible cards the audio screen and those tabs, its quiz card the daily game, a started plan's row that plan's reading. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.dravelin.bibledailyverse.module.amen"], qualifiers = "w393dp-h851dp") // the daily verse's clock is the test's (a sandbox of its own); a phone's screen
class TodayTabTest {
    @Test
    fun todayTabShowsVerseAndOpensIt() {
        TodayHost.assumeReady()
        // Tomorrow at 10:00 here: the day's verse (hours 5 to 17).
        val ten = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, 1); set(java.util.Calendar.HOUR_OF_DAY, 10) }
        android.os.SystemClock.setCurrentTimeMillis(ten.timeInMillis)
        val main = AppHost.mainScreen()
        runBlocking { PlanRepository.planDao().insert(PlanEntity("1", 3, "", 0, ten.timeInMillis, ten.timeInMillis)) } // a plan started today
        lateinit var header: View
        assertTrue(TodayHost.until { main.findViewById<View>(R.id.pray_card)?.also { header = it.parent as View } != null })
        // The title is set once the day's verse is read (database work on another thread).
        assertTrue(TodayHost.until { header.findViewById<TextView>(R.id.tv_title).text.toString() == main.getString(R.string.verse_top_day_verse) })
        // No mood yet today: the mood button takes the day's tint.
        val tint = android.graphics.Color.parseColor("#B3000000")
        assertTrue(TodayHost.until { header.findViewById<android.widget.ImageView>(R.id.btn_mood).imageTintList?.defaultColor == tint })

        // The verse, its reference and the prayer card's button show on the first screen, over the picture.
        val verse = header.findViewById<View>(R.id.iv_amen_bg)
        assertTrue(TodayHost.until { verse.findViewById<TextView>(R.id.content).text.isNotEmpty() })
        val amen = header.findViewById<ViewGroup>(R.id.pray_card).findViewById<View>(R.id.amen_button)
        listOf(verse.findViewById(R.id.content), verse.findViewById(R.id.reference), amen).forEach { assertTrue(TodayHost.onFirstScreen(it)) }
        amen.performClick()
        assertTrue(TodayHost.until { org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null })
        assertEquals("${TodayHost.PKG}.amen.AmenActivity", TodayHost.nextStarted(main))

        // The Audio Bible card opens the audio screen, the Plans and Bible cards their tabs.
        header.findViewById<View>(R.id.card_media).performClick()
        assertEquals(BibleAudioActivity::class.java.name, TodayHost.nextStarted(main))
        val tabs = main.findViewById<ViewPager2>(R.id.vp)
        header.findViewById<View>(R.id.card_plan).performClick()
        AppHost.idle()
        assertEquals(NavTab.PLAN.ordinal, tabs.currentItem)
        tabs.setCurrentItem(NavTab.HOME.ordinal, false)
        header.findViewById<View>(R.id.card_bible).performClick()
        AppHost.idle()
        assertEquals(NavTab.BIBLE.ordinal, tabs.currentItem)

        // The quiz card opens the daily game; the started plan's row, scrolled to, its day's reading.
        tabs.setCurrentItem(NavTab.HOME.ordinal, false)
        TodayHost.run(1) // a frame's time: the page is laid out
        lateinit var quiz: View
        assertTrue(TodayHost.until { header.findViewById<ViewGroup>(R.id.ll_today).children.firstOrNull { it is QuizHomeCardView && it.findViewById<TextView>(R.id.tv_title)?.text?.isNotEmpty() == true }?.also { quiz = it } != null })
        AppHost.tap(quiz.findViewById(R.id.v_touch_mask))
        assertEquals(QuizDailyGameActivity::class.java.name, TodayHost.nextStarted(main))
        val list = (main.supportFragmentManager.findFragmentByTag("f0") as TodayFragment).binding!!.list
        val home = list.adapter as BaseBinderAdapter
        assertTrue(TodayHost.until { home.data.any { (it as? PlanCategoryWrapper)?.planCategoryItem?.planEntity != null } })
        val position = home.headerLayoutCount + home.data.indexOfFirst { it is PlanCategoryWrapper }
        list.scrollToPosition(position)
        TodayHost.run(1)
        AppHost.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        assertEquals(PlanBibleActivity::class.java.name, TodayHost.nextStarted(main))
    }
}
