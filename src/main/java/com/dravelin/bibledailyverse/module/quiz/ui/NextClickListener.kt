/*
 * Next-button handler on the level-success screen: ignores taps within 600 ms of the last accepted
 * one, then requests the success interstitial with a new NextAdCallback, which opens the next
 * level, and stamps the tap time.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

//连续闯关成功后，点击下一关
class NextClickListener(
  private val view: TextView,
  private val activity: QuizLevelUpSuccessActivity
) : View.OnClickListener {

  override fun onClick(v: View) {
    val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
    val currentTime = SystemClock.elapsedRealtime()
    if (currentTime - lastClickTime < 600) {
      return
    }
    InterstitialAdCache.showWithFallback(
      AdManager.interstitialCache,
      activity = activity,
      adPlace = AdPlace.QUIZ_LEVEL_SUCCESS_INTERSTITIAL,
      onResult = NextAdCallback(activity)
    )
    // Stamped after the ad request, so the window runs from the last accepted tap.
    ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
  }

}
