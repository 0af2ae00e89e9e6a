/*
 * Shows the screen that follows a won daily puzzle. The collect button and the system back press
 * both go through the back icon's click handler, so every exit shares one debounce and one
 * interstitial call at the QUIZ_PUZZLE_SUCCESS_INTERSTITIAL placement, with ReenterTracker passed
 * as its callback. While the screen sets up, it binds a native ad and starts fetching the next
 * puzzle's image in the background.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import ad.AdPlacement as NativeAdPlace
import app.core.EventLogger
import app.ui.BaseBindingActivity
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizCollectSuccessBinding
import app.ids.ClickTimeResIds
import app.util2.ImageDownloadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.quiz.QuizRes as IconRes
import app.quiz.QuizImgManager
import app.quiz.QuizModule
import app.click.ClickTagUtils

class QuizCollectSuccessActivity : BaseBindingActivity<ActivityQuizCollectSuccessBinding>() {

    override fun setupContent(intent: Bundle?) {
        EventLogger.logEventIfNoBundle("quiz_daily_success", null, intent)

        with(binding) {
            btnCollect.setOnClickListener {
                // Ignore repeated clicks within 600 ms
                val lastClickTime = btnCollect.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                // Tags hold the last accepted click time. A click at 10,400 ms after a recorded
                // 10,000 ms gives 400 < 600 and is dropped. With no tag, the time falls back to 0,
                // so the first click passes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
                // Collect reuses the back icon's handler, so the back icon's own 600 ms check also
                // applies to it.
                ivBack.performClick()
                ClickTagUtils.setClickTime(btnCollect, ClickTimeResIds.lastClickTime)
            }
            ivBack.setOnClickListener {
                // Ignore repeated clicks within 600 ms
                val lastClickTime = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
                InterstitialAdCache.showWithFallback(AdManager.interstitialCache, this@QuizCollectSuccessActivity, AdPlace.QUIZ_PUZZLE_SUCCESS_INTERSTITIAL,ReenterTracker)
                ClickTagUtils.setClickTime(ivBack, ClickTimeResIds.lastClickTime)
            }

            ivFlash.setImage(IconRes.svg_puzzle_pieces,96,96)

            lifecycleScope.launch {
                adContainer.bindNativeAd(this@QuizCollectSuccessActivity, NativeAdPlace.QUIZ_PUZZLE_SUCCESS_NATIVE, 0L)
            }

            // The true flag enables the callback at once. Back presses then get the same debounce
            // and interstitial as the icon.
            onBackPressedDispatcher.addCallback(this@QuizCollectSuccessActivity,true) {
                binding.ivBack.performClick()
            }
        }
        // Runs in MainScope, not lifecycleScope. The image is downloaded on the IO dispatcher only
        // when realImg is a String. A null item, or any other type, does nothing.
        MainScope().launch {
            val item = QuizImgManager.getNextPuzzleByQuizIndex()
            when (val source = item?.realImg) {
                is String -> {
                    withContext(Dispatchers.IO) { ImageDownloadCoroutine(source, null).download() }
                }

                else -> {}
            }
        }
    }
    companion object{
        /**
         * The Boolean argument is ignored. QuizDailyGameActivity shares this callback for its own
         * back interstitial.
         */
        val ReenterTracker: (Boolean) -> Unit = { _ ->
            QuizModule.reenter()
            EventLogger.logEventWithCode(
                4,
                "quiz_show_from",
                "daily_reenter"
            )
        }
    }
}
