/*
 * Retry-button handler on the level-fail screen: after a 600 ms debounce it logs the restart with
 * the last quiz index, requests the fail interstitial and lets a new RetryAdCallback reopen the
 * game.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import app.core.EventLogger
import app.ids.ClickTimeResIds
import app.quiz.QuizPrefs
import app.click.ClickTagUtils

class RetryClickListener(
  private val view: TextView,
  private val activity : QuizLevelUpFailActivity) : View.OnClickListener {
  override fun onClick(v: View) {
    val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
    val currentTime = SystemClock.elapsedRealtime()
    if (currentTime - lastClickTime < 600) {
      return
    }
    EventLogger.logEventWithCode(
      "quiz_level_failure_restart",
      QuizPrefs.getLastQuizIndex2().toString())
    InterstitialAdCache.showWithFallback(
      AdManager.interstitialCache,
      activity = activity,
      adPlace = AdPlace.QUIZ_LEVEL_FAIL_INTERSTITIAL,
      onResult = RetryAdCallback(activity)
    )
    // Only accepted taps update the stamp, so repeated fast taps cannot extend the blocked window.
    ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
  }
}
