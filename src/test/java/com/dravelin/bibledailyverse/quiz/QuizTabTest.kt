package com.dravelin.bibledailyverse.quiz

import android.graphics.Rect
import androidx.core.view.isVisible
import app.core.StringIds
import app.quiz.QuizPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Quiz tab offers the daily puzzle; once it is played it counts down to the next one, and the title bar shows the collections earned. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["quizsandbox"]) // a sandbox of its own: other tests close the databases
class QuizTabTest {
    @Test
    fun quizTabShowsDailyPuzzleState() {
        QuizHost.freshInstall()
        val tab = QuizHost.openTab()
        val view = tab.binding!!
        assertEquals(tab.getString(StringIds.more_quiz_start_button), view.btnStart.text.toString())
        assertFalse(view.llTitleBar.action1.isVisible || view.llTitleBar.action2.isVisible)
        val title = Rect() // shown whole, though the tab hides the back button
        assertTrue(view.llTitleBar.title.getGlobalVisibleRect(title) && title.height() == view.llTitleBar.title.height)

        // The day's puzzle just played, and a level passed: locked until the next half of the day.
        QuizPrefs.lastFinishDailyQuizTime2 = System.currentTimeMillis()
        QuizPrefs.lastQuizIndex2 = 5
        QuizHost.returnToTab(tab)
        assertEquals(tab.getString(StringIds.more_quiz_fragment_study_more_button), view.btnStart.text.toString())
        assertTrue(view.tvTime.isVisible && view.llTitleBar.action2.isVisible && !view.llTitleBar.action1.isVisible)
        val time = view.tvTime.text.toString()
        assertTrue(time, time.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        QuizHost.run(2)
        assertNotEquals(time, view.tvTime.text.toString())
    }
}
