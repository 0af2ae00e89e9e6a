/*
 * Hosts a quiz level on top of AbsQuizGameActivity, supplying a trophy icon and a QuizVM as its
 * progress model. Back presses go through onBackRequested, which either re-enters the quiz through
 * QuizModule or shows the back interstitial. The loaded result opens a success or a failure
 * screen. Next, retry and refresh actions all log a level-start event.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import ads.InterstitialAdCache
import app.core.EventLogger
import app.quiz.QuizModule
import app.quiz.QuizPrefs
import app.quiz.QuizRes
import app.quiz.continuation.AbsQuizVM
import app.quiz.continuation.QuizVM
import com.dravelin.bibledailyverse.module.ad.OpenDay as AdFrequency
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import datetime.isAfterNowIn1Minute
import quiz.cover.AbsQuizGameActivity

internal class QuizLevelGameActivity : AbsQuizGameActivity() {
    override fun getIconRes(): Int =
        QuizRes.svg_trophy

    /**
     * Activity-scoped; the base class receives it through createProgress.
     */
    private val viewModel: QuizVM by viewModels()
    override fun createProgress(): AbsQuizVM {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackRequested()
            }
        })
    }

    override fun onBackRequested() {
        // Re-entry needs the remaining free times to equal AdFrequency.DAY_7 and the stored time
        // to pass isAfterNowIn1Minute; otherwise the interstitial is shown with
        // LevelReenterAdCallback.instance. Both branches reset lastBackPressTime to 0.
        if (AdPlace.getRemainingFreeTimes(AdPlace.QUIZ_LEVEL_BACK_INTERSTITIAL) == AdFrequency.DAY_7 && lastBackPressTime.isAfterNowIn1Minute()) {
            lastBackPressTime = 0
            QuizModule.reenter()
            EventLogger.logEventWithCode(4, "quiz_show_from", "level_reenter")
        } else {
            lastBackPressTime = 0
            InterstitialAdCache.showWithFallback(AdManager.interstitialCache, this, AdPlace.QUIZ_LEVEL_BACK_INTERSTITIAL, LevelReenterAdCallback.instance)
        }
    }

    override fun onQuizLoaded(loaded: Boolean) {
        if (loaded) {
            startActivity(Intent(this, QuizLevelUpSuccessActivity::class.java))
        } else {
            startActivity(Intent(this, QuizLevelUpFailActivity::class.java))
        }
    }

    override fun onNextAction(args: Bundle?) {
        logLevelStart(args)
    }

    override fun onRetryAction(args: Bundle?) {
        logLevelStart(args)
    }

    override fun onRefreshAction(args: Bundle?) {
        logLevelStart(args)
    }

    companion object Launcher {
        /**
         * Kept in the companion so it outlives a single activity instance; onBackRequested reads
         * it and then resets it to 0.
         */
        var lastBackPressTime = 0L
        private fun logLevelStart(args: Bundle?) {
            // Logs QuizPrefs.lastQuizIndex2 as the level under quiz_level_start and passes args on
            // to logEventIfNoBundle.
            EventLogger.logEventIfNoBundle(
                "quiz_level_start",
                QuizPrefs.lastQuizIndex2.toString(),
                args,
            )
        }

        /**
         * The action extra marks this launch as a refresh of the given level.
         */
        fun start(context: Context, level: Int?) = with(context) {
            startActivity(
                Intent(this, QuizLevelGameActivity::class.java)
                    .putExtra("action", "action_refresh")
                    .putExtra("level", level)
            )
        }
    }
}
