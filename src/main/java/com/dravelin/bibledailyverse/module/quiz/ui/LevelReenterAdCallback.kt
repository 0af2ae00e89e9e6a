/*
 * Single shared result handler for the success-screen back interstitial: stamps the game
 * activity's back-press time only when the ad showed, then re-enters the quiz and logs
 * level_reenter as the source.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import app.core.EventLogger
import app.quiz.QuizModule

//连续闯关成功后，点击返回触发的广告回调
class LevelReenterAdCallback private constructor() : (Boolean) -> Unit {

  companion object {
    @JvmStatic
    val instance = LevelReenterAdCallback()
  }

  override fun invoke(resShown: Boolean) {
    if (resShown) {
      QuizLevelGameActivity.lastBackPressTime = System.currentTimeMillis()
    }
    QuizModule.reenter()
    EventLogger.logEventWithCode(
      "quiz_show_from",
      "level_reenter"
    )
  }

}
