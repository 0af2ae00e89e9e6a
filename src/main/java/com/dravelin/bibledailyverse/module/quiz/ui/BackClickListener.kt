/*
 * Back-icon tap handler for the level-success screen: drops taps within 600 ms of the last
 * accepted one, otherwise requests the success interstitial with the shared LevelReenterAdCallback
 * and stamps the tap time on the view.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils

class BackClickListener(
  private val view: AppCompatImageView,
  private val activity: QuizLevelUpSuccessActivity) : View.OnClickListener {

  override fun onClick(v: View) {
    val callback = LevelReenterAdCallback.instance
    val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
    val currentTime = SystemClock.elapsedRealtime()
    // A tap 400 ms after the last accepted one is ignored; at 700 ms it goes through.
    if (currentTime - lastClickTime < 600) {
      return
    }
    InterstitialAdCache.showWithFallback(
      AdManager.interstitialCache,
      activity = activity,
      adPlace = AdPlace.QUIZ_LEVEL_SUCCESS_INTERSTITIAL,
      onResult = callback
    )
    ClickTagUtils.setClickTime(view, ClickTimeResIds.lastClickTime)
  }

}
