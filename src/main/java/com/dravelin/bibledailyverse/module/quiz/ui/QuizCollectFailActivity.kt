/*
 * Shows the screen after a failed daily quiz, offers retry or quit, and fills a container with a
 * native ad. Opening the screen updates a process-wide failure counter kept per calendar day.
 * Retry shows an interstitial and then starts the daily game in retry mode. Quit, also reached
 * through the back button, goes back into the quiz module, either directly or after an
 * interstitial, depending on the placement's show rule and today's failure history.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import ad.AdPlacement
import app.core.EventLogger.logEventIfNoBundle
import app.core.EventLogger.logEventWithCode
import app.ui.BaseBindingActivity
import app.click.ClickTagUtils
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.OpenDay as AdShowRule
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizCollectFailBinding
import app.ids.ClickTimeResIds
import kotlinx.coroutines.launch
import app.quiz.QuizModule
import app.quiz.QuizPrefs
import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable

class QuizCollectFailActivity : BaseBindingActivity<ActivityQuizCollectFailBinding>() {

    /**
     * The Boolean from the ad call is ignored, so the quiz is re-entered and logged the same way
     * whether or not an ad appeared.
     */
    private var reenterCallback = { _: Boolean ->
        QuizModule.reenter()
        logEventWithCode("quiz_show_from", "fail_reenter")
    }

    /**
     * These live in the companion, so they last for the whole process and are shared by every
     * instance of this screen.
     */
    companion object {
        var lastFailTime = 0L
        var failCount = 0
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        val curLevel = QuizPrefs.lastDailyQuizIndex2.toString()
        logEventIfNoBundle("quiz_daily_failure", curLevel, savedInstanceState)
        // Counting only on a fresh start keeps a recreated activity (rotation, process restore)
        // from counting the same failure twice.
        if (savedInstanceState == null) {
            if (TimeUtils.isToday(lastFailTime)) {
                failCount++
            } else {
                // The first failure on a new day resets the count to 1. For example, two failures
                // yesterday and one today give 1, not 3.
                failCount = 1
            }
            lastFailTime = System.currentTimeMillis()
        }
        binding.run {
            btnRetry.setOnClickListener {
                // ignore repeated clicks within 600 ms
                val lastClick = btnRetry.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                // Clicks that return here do not refresh the stored time, so the 600 ms window is
                // measured from the last accepted click.
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                val level = QuizPrefs.lastDailyQuizIndex2
                val levelStr = level.toString()
                logEventWithCode("quiz_daily_failure_restart", levelStr)
                InterstitialAdCache.showWithFallback(
                    AdManager.interstitialCache, this@QuizCollectFailActivity,
                    AdPlace.QUIZ_PUZZLE_FAIL_RETRY_INTERSTITIAL
                ) { isShow ->
                    if (isShow) {
                        // This timestamp is read again by the quit handler, so a retry
                        // interstitial shown today skips the quit interstitial under the DAY_7
                        // rule.
                        QuizDailyGameActivity.lastRefreshTime = System.currentTimeMillis()
                    }
                    logEventWithCode("quiz_daily_show_from", "retry")
                    val intent = Intent(this@QuizCollectFailActivity, QuizDailyGameActivity::class.java)
                        .putExtra("action", "action_retry")
                        .putExtra("level", null as Serializable?)
                    startActivity(intent)
                }
                ClickTagUtils.setClickTime(btnRetry, ClickTimeResIds.lastClickTime)
            }
            btnQuit.setOnClickListener {
                // ignore repeated clicks within 600 ms
                val lastClick = btnQuit.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                val level = QuizPrefs.lastDailyQuizIndex2
                val levelStr = level.toString()
                logEventWithCode("quiz_daily_failure_quit", levelStr)

                if (AdPlace.getShowRule(AdPlace.QUIZ_PUZZLE_FAIL_BACK_INTERSTITIAL) == AdShowRule.DAY_7) {
                    // Under DAY_7, the ad is skipped if a retry interstitial was shown today or if
                    // this is today's first failure. For example, with failCount = 1 the quiz is
                    // re-entered directly, and with failCount = 2 and no retry ad today the
                    // interstitial is tried.
                    if (TimeUtils.isToday(QuizDailyGameActivity.lastRefreshTime) || failCount < 2) {
                        reenterCallback(false)
                    } else {
                        InterstitialAdCache.showWithFallback(
                            AdManager.interstitialCache, this@QuizCollectFailActivity, AdPlace.QUIZ_PUZZLE_FAIL_BACK_INTERSTITIAL, reenterCallback
                        )
                    }
                } else {
                    InterstitialAdCache.showWithFallback(
                        AdManager.interstitialCache, this@QuizCollectFailActivity, AdPlace.QUIZ_PUZZLE_FAIL_BACK_INTERSTITIAL, reenterCallback
                    )
                }
                ClickTagUtils.setClickTime(btnQuit, ClickTimeResIds.lastClickTime)
            }
            lifecycleScope.launch {
                container.bindNativeAd(
                    this@QuizCollectFailActivity,
                    AdPlacement.QUIZ_PUZZLE_FAIL_NATIVE,
                    0L
                )
            }
        }

        // Back is routed through the quit button, so it gets the same logging, ad rule and 600 ms
        // debounce.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.btnQuit.performClick()
            }
        })
    }
}
