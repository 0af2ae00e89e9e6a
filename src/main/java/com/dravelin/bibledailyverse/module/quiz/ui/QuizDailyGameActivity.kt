/*
 * Runs the daily puzzle game on top of AbsQuizGameActivity. It supplies the puzzle icon, hands
 * over DailyQuizVM as the progress model, and sends the loaded result to the success or fail
 * screen. On create it records the start time in QuizPrefs and routes back presses to
 * onBackRequested, which shows an interstitial with the shared ReenterTracker. The companion's
 * start() launches it with a refresh action and no level.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import java.io.Serializable
import kotlinx.coroutines.launch
import app.quiz.QuizRes as IconRes
import app.quiz.QuizPrefs
import quiz.cover.AbsQuizGameActivity
import app.quiz.continuation.AbsQuizVM
import app.quiz.continuation.DailyQuizVM

class QuizDailyGameActivity  : AbsQuizGameActivity() {
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: DailyQuizVM by viewModels()

    override fun getIconRes(): Int {
        return IconRes.svg_puzzle_pieces
    }

    override fun createProgress(): AbsQuizVM {
        return viewModel
    }

    override fun onBackRequested() {
        InterstitialAdCache.showWithFallback(AdManager.interstitialCache, this@QuizDailyGameActivity, AdPlace.QUIZ_PUZZLE_BACK_INTERSTITIAL, QuizCollectSuccessActivity.ReenterTracker)
    }

    override fun onRefreshAction(intent: Bundle?) {
        // Writes the companion field, which is shared by every instance of this screen.
        lastRefreshTime = 0
    }

    override fun onQuizLoaded(show: Boolean) {
        // Only the success path is launched in lifecycleScope, so it is cancelled if the activity
        // is destroyed first.
        if (show) {
            lifecycleScope.launch {
                startActivity(Intent(this@QuizDailyGameActivity, QuizCollectSuccessActivity::class.java))
            }
        } else {
            startActivity(Intent(this, QuizCollectFailActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, on every creation, including recreation after a configuration
        // change.
        QuizPrefs.lastStartDailyQuizTime2 = System.currentTimeMillis()


        onBackPressedDispatcher.addCallback(this, true) {
             onBackRequested()
        }
    }

    companion object Launcher {
        /**
         * Lives in the companion, so it is kept per process and is not persisted.
         */
        var lastRefreshTime: Long = 0

        fun start(context: Context) {
            val intent = Intent(context, QuizDailyGameActivity::class.java)
                .putExtra("action", "action_refresh")
                .putExtra("level", null as Serializable?)

            context.startActivity(intent)
        }
    }
}
