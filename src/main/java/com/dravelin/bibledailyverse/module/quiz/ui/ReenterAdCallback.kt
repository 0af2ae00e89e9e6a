/*
 * Shared fail-screen interstitial handler: stamps the back-press time only if the ad showed, then
 * re-enters the quiz and logs fail_reenter.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import app.core.EventLogger
import app.quiz.QuizModule

class ReenterAdCallback private constructor() : (Boolean) -> Unit {

  companion object {
    val instance = ReenterAdCallback()
  }

  override fun invoke(resShown: Boolean) {
    if (resShown) {
      QuizLevelGameActivity.lastBackPressTime = System.currentTimeMillis()
    }
    QuizModule.reenter()
    EventLogger.logEventWithCode(
      "quiz_show_from",
      "fail_reenter"
    )
  }

}
