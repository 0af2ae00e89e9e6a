package com.dravelin.bibledailyverse.quiz

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.StringIds
import app.dialog2.MaiDialog
import app.quiz.home.HomePushQuizDialog
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.quiz.ui.QuizDailyGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A quiz push, opened as the push dispatcher opens it: a wrong pick shows the right answer and closes after 5 s; "more" opens the daily game; the close button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["quizsandbox"]) // a sandbox of its own: other tests close the databases
class PushQuizTest {
    private val screen by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    private var closed = 0

    /** The dialog with the push's bundle (quiz_title, quiz_sel_answer, quiz_right_answer, quiz_answer_list) under the dispatcher's argument keys. */
    private fun showPush(selected: String?): HomePushQuizDialog = HomePushQuizDialog().apply {
        arguments = Bundle().apply {
            putString("8f2e4d6c9a7b5m3n", "Which psalm begins \"The LORD is my shepherd\"?")
            putString("1k3m5n7p9r2t4v6x", selected)
            putString("4a6c8e0g2i4k6m8o", "Psalm 23")
            putStringArrayList("2b4d6f8h0j2l4n6p", arrayListOf("Psalm 1", "Psalm 23"))
        }
        dismissListener = object : MaiDialog.DismissListener { override fun onDismiss() { closed++ } }
        showSafely(screen.supportFragmentManager, null)
        QuizHost.run(1)
    }

    @Test
    fun answerQuizPush() {
        QuizHost.freshInstall()
        val dialog = showPush(null)
        val options = dialog.requireView().findViewById<RecyclerView>(R.id.rv)
        assertTrue(QuizHost.until { options.childCount == 2 })
        // Before a pick, no option shows the right-answer mark.
        assertFalse((0 until 2).any { options.getChildAt(it).findViewById<View>(R.id.test_iv_icon).isShown })
        AppHost.tap(options.getChildAt(0)) // "Psalm 1"
        QuizHost.run(1)
        val view = dialog.requireView()
        assertEquals(screen.getString(StringIds.home_quiz_wrong), view.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Psalm 23", view.findViewById<TextView>(R.id.tv_right_answer).text.toString())
        QuizHost.run(5)
        assertFalse(dialog.isAdded)
        assertEquals(1, closed)

        // Answered in the notification: the result at once; "more" opens the day's puzzle.
        val answered = showPush("Psalm 23")
        assertEquals(screen.getString(StringIds.home_quiz_right), answered.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        AppHost.tap(answered.requireView().findViewById(R.id.btn_more))
        assertEquals(QuizDailyGameActivity::class.java.name, QuizHost.nextStarted().component!!.className)

        // Closed unanswered with its close button.
        val unanswered = showPush(null)
        AppHost.tap(unanswered.requireView().findViewById(R.id.bt_close))
        QuizHost.run(1)
        assertFalse(unanswered.isAdded)
        assertEquals(2, closed)
    }
}
