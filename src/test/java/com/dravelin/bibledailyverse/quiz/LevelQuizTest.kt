/*
 * Plays level questions through QuizHost and picks answers by matching the shown question's title
 * against the first six rows of the level table. Setting the daily finish time to now makes the
 * tab's start button open the level game instead of the daily one. Five right answers pass level 1
 * and set the level index to 5. The test then checks that the next level starts at the sixth row,
 * and that the level list, reached after returning to the tab, shows one passed level and replays
 * it from the first row.
 */
package com.dravelin.bibledailyverse.quiz

import com.dravelin.bibledailyverse.AppHost
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.quiz.QuizPrefs
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.module.quiz.ui.QuizLevelGameActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizLevelListActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizLevelUpSuccessActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With the daily puzzle done, "study more" plays a level; passing it offers the next one, and the level list replays it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["quizsandbox"]) // a sandbox of its own: other tests close the databases
class LevelQuizTest {
    @Test
    fun playAndReplayLevel() {
        QuizHost.freshInstall()
        // Reads rows 0 to 5 through quizLevelDao on the generated ResDB_Impl; a missing row fails
        // at !!.
        val levels = runBlocking { (0 until 6).map { (ResDB.getInstance() as ResDB_Impl).quizLevelDao.value.getQuizLevelAt(it)!! } }
        // Takes the game first so that it reads that activity's question; first throws if the
        // title is not among the six rows.
        val right = { game: android.app.Activity -> { answer: String -> levels.first { it.quizTitle == QuizHost.question(game) }.rightAnswer == answer } }
        QuizPrefs.lastFinishDailyQuizTime2 = System.currentTimeMillis()
        val tab = QuizHost.openTab()
        AppHost.tap(tab.binding!!.btnStart)
        val game = AppHost.start(QuizHost.nextStarted().also { assertEquals(QuizLevelGameActivity::class.java.name, it.component!!.className) })
        repeat(5) { QuizHost.answer(game.get(), right(game.get())) }
        val success = AppHost.start(QuizHost.nextStarted().also { assertEquals(QuizLevelUpSuccessActivity::class.java.name, it.component!!.className) })
        assertEquals(5, QuizPrefs.getLastQuizIndex2())

        // Next: the following level, its first question the sixth one.
        AppHost.tap(success.get().findViewById(R.id.btn_next))
        game.newIntent(QuizHost.nextStarted().also { assertEquals("action_next", it.getStringExtra("action")) })
        // Row 5 is the sixth question, the first one after the five of level 1.
        assertTrue(QuizHost.until { QuizHost.question(game.get()) == levels[5].quizTitle })

        // Replay: the trophy in the tab's title bar lists the passed levels.
        QuizHost.returnToTab(tab)
        AppHost.tap(tab.binding!!.llTitleBar.action2)
        val list = AppHost.start(QuizHost.nextStarted().also { assertEquals(QuizLevelListActivity::class.java.name, it.component!!.className) })
        val rows = list.get().findViewById<RecyclerView>(R.id.rv)
        assertTrue(QuizHost.until { rows.childCount == 1 })
        assertTrue(rows.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.endsWith(" 1"))
        AppHost.tap(rows.getChildAt(0))
        // The replay intent carries level 1, and its game starts again at row 0.
        val replay = AppHost.start(QuizHost.nextStarted().also { assertEquals(1, it.getIntExtra("level", -1)) })
        assertTrue(QuizHost.until { QuizHost.question(replay.get()) == levels[0].quizTitle })
    }
}
