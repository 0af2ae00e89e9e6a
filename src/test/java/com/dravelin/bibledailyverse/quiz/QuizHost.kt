package com.dravelin.bibledailyverse.quiz

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.home.NavTab
import app.util2.Prefs
import com.dravelin.bibledailyverse.AppHost
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.quiz.ui.QuizFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Opens the quiz screens the way the app does and plays the system's part in between. */
object QuizHost {
    private var host: ActivityController<out Activity>? = null

    /** Each test starts as a fresh install: the sandbox keeps the app's preferences object between tests. */
    fun freshInstall() {
        Prefs.preferences.edit().clear().commit()
        shadowOf(AppHost.app).clearNextStartedActivities()
    }

    /**
     * The Quiz tab: the main screen's Quiz page when the main screen is in the build, else the tab's
     * fragment in an activity of its own. Waits for the tab to show the daily puzzle's state.
     */
    fun openTab(): QuizFragment {
        val fragment = if (runCatching { Class.forName(AppHost.MAIN) }.isSuccess) {
            val main = AppHost.mainScreen()
            AppHost.page<QuizFragment>(main, NavTab.QUIZ)
        } else {
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { host = it }
            QuizFragment().also { controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        }
        run(1) // clicks within 600 ms of start are ignored, as in the app
        until { fragment.binding?.btnStart?.text?.isNotEmpty() == true }
        return fragment
    }

    /** Leaves the tab and comes back to it (the tab refreshes on resume). */
    fun returnToTab(fragment: QuizFragment) {
        fragment.binding!!.btnStart.text = ""
        host?.pause()?.resume() ?: fragment.parentFragmentManager.run { // the main screen's Quiz page
            beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
            beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        }
        until { fragment.binding?.btnStart?.text?.isNotEmpty() == true }
    }

    /** The next activity the app asked to start (waiting for it while ads or data load; a fullscreen ad is closed). */
    fun nextStarted(): Intent {
        var next: Intent? = null
        until { AppHost.closeAd(); (next ?: shadowOf(AppHost.app).nextStartedActivity.also { next = it }) != null }
        return next!!
    }

    /** Taps the first answer row of a quiz game whose text [pick] takes, then waits for the next question. */
    fun answer(game: Activity, pick: (String) -> Boolean) {
        val list = game.findViewById<RecyclerView>(R.id.rv)
        val text = { row: View -> row.findViewById<TextView>(R.id.tv_item).text.toString() }
        // The touch mask lifts once a question is bound and waits for its answer.
        until { game.findViewById<View>(R.id.v_touch_mask).visibility == View.GONE && rows(list).any { pick(text(it)) } }
        val asked = question(game)
        AppHost.tap(rows(list).first { pick(text(it)) })
        run(2)
        until { question(game) != asked || shadowOf(AppHost.app).peekNextStartedActivity() != null }
    }

    fun question(game: Activity): String = game.findViewById<TextView>(R.id.tv_question_content).text.toString()

    private fun rows(list: ViewGroup): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    fun run(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Runs the main looper until [done] holds (database work runs on other threads), at most 20 s;
     * a frame's time passes each turn, so layout passes (which the game's answers wait for) run.
     */
    fun until(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        return done()
    }
}
