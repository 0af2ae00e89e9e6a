/*
 * Retry interstitial result handler: stamps the back-press time if the ad showed, logs retry as
 * the source and reopens the game with action_retry and a null level.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Intent
import app.core.EventLogger
import java.io.Serializable

class RetryAdCallback( private val activity: QuizLevelUpFailActivity) : (Boolean) -> Unit {
    override fun invoke(resShown: Boolean) {
        if (resShown) {
            QuizLevelGameActivity.lastBackPressTime = System.currentTimeMillis()
        }
        EventLogger.logEventWithCode(
            "quiz_level_show_from",
            "retry"
        )
        activity.startActivity(Intent(activity, QuizLevelGameActivity::class.java)
            .putExtra("action", "action_retry")
            .putExtra("level", null as Serializable?))
    }
}
