/*
 * Plays the daily quiz through QuizHost and picks each answer by looking up the shown question's
 * title in the quiz database. In the first round one answer is wrong, so the game must reach the
 * fail screen with the daily index left at 0. A retry goes to the same game activity as a new
 * intent; answered all right, it must reach the success screen with the index at 5.
 */
package com.dravelin.bibledailyverse.quiz

import com.dravelin.bibledailyverse.AppHost
import app.quiz.QuizPrefs
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.module.quiz.ui.QuizCollectFailActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizCollectSuccessActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizDailyGameActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The daily puzzle's five questions: one wrong answer ends in the fail screen, a retry with all right wins a piece of the picture. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["quizsandbox"]) // a sandbox of its own: other tests close the databases
class DailyQuizTest {
    @Test
    fun playDailyQuiz() {
        QuizHost.freshInstall()
        val rightAnswers = runBlocking { (0 until 5).associate { ResDB.getInstance().getQuizDailyDao().findByIndex(it)!!.let { q -> q.quizTitle to q.rightAnswer } } }
        AppHost.tap(QuizHost.openTab().binding!!.btnStart)
        val game = AppHost.start(QuizHost.nextStarted().also { assertEquals(QuizDailyGameActivity::class.java.name, it.component!!.className) })

        // Looks up the shown question's title; a title not among the first five maps to null and
        // so matches no answer.
        val right = { answer: String -> answer == rightAnswers[QuizHost.question(game.get())] }
        QuizHost.answer(game.get()) { !right(it) }
        repeat(4) { QuizHost.answer(game.get(), right) }
        val fail = AppHost.start(QuizHost.nextStarted().also { assertEquals(QuizCollectFailActivity::class.java.name, it.component!!.className) })
        assertEquals(0, QuizPrefs.getLastDailyQuizIndex2())

        AppHost.tap(fail.get().findViewById(R.id.btn_retry))
        game.newIntent(QuizHost.nextStarted().also { assertEquals("action_retry", it.getStringExtra("action")) })
        // Lets a second of main-looper time pass so the retried game binds its first question
        // before it is answered.
        QuizHost.run(1)
        repeat(5) { QuizHost.answer(game.get(), right) }
        val success = AppHost.start(QuizHost.nextStarted().also { assertEquals(QuizCollectSuccessActivity::class.java.name, it.component!!.className) })
        assertEquals(5, QuizPrefs.getLastDailyQuizIndex2())

        // Collecting the piece closes the quiz screens for the Quiz tab.
        AppHost.tap(success.get().findViewById(R.id.btn_collect))
        // Both activities must be finishing within QuizHost.until's 20 s limit.
        assertTrue(QuizHost.until { success.get().isFinishing && game.get().isFinishing })
    }
}
