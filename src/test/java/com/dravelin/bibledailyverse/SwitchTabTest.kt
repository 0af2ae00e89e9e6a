package com.dravelin.bibledailyverse

import androidx.viewpager2.widget.ViewPager2
import app.bridge2.QuizBridge
import app.home.NavTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another screen asks for a tab (here the quiz module's host, QuizBridge.refresh) and the main screen shows it. */
@RunWith(RobolectricTestRunner::class)
class SwitchTabTest {
    @Test
    fun requestedTabIsShown() {
        val main = AppHost.mainScreen()
        QuizBridge().refresh()
        AppHost.idle()
        assertEquals(NavTab.QUIZ.ordinal, main.findViewById<ViewPager2>(R.id.vp).currentItem)
    }
}
