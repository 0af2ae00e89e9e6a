/*
 * Quit-button handler on the level-fail screen: after the 600 ms debounce it logs the quit with
 * the last quiz index, requests the fail interstitial and hands the result to the shared
 * ReenterAdCallback.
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

//连续闯关失败后，点击结束
class QuitClickListener(
  private val view: TextView,
  private val activity: QuizLevelUpFailActivity) : View.OnClickListener {

  override fun onClick(v: View) {
    // A missing or non-Long tag reads as 0, so a first tap passes the 600 ms check.
    val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
    val currentTime = SystemClock.elapsedRealtime()
    if (currentTime - lastClickTime < 600) {
      return
    }
    EventLogger.logEventWithCode(
      "quiz_level_failure_quit",
      QuizPrefs.getLastQuizIndex2().toString()
    )
    InterstitialAdCache.showWithFallback(
      AdManager.interstitialCache,
      activity = activity,
      adPlace = AdPlace.QUIZ_LEVEL_FAIL_INTERSTITIAL,
      onResult = ReenterAdCallback.instance
    )
    ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
  }

}
