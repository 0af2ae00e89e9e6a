/*
 * Next-level interstitial result handler: stamps the back-press time if the ad showed, logs the
 * source, then opens the game with action_next.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Intent
import app.core.EventLogger
import java.io.Serializable

class NextAdCallback(
  private val activity: QuizLevelUpSuccessActivity) : (Boolean) -> Unit {

  override fun invoke(resShown: Boolean) {
    if (resShown) {
      QuizLevelGameActivity.lastBackPressTime = System.currentTimeMillis()
    }
    EventLogger.logEventWithCode(
      "quiz_level_show_from",
      "next")
    // Casting null to Serializable? picks one putExtra overload for the null level.
    activity.startActivity(
      Intent(activity, QuizLevelGameActivity::class.java)
        .putExtra("action", "action_next")
        .putExtra("level", null as Serializable?))
  }
}
