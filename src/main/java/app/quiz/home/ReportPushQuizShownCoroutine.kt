/*
 * Logs which kind of push quiz was shown. If every quiz image is finished, or the daily quiz is
 * still locked, it logs push_quiz_level_show, otherwise push_quiz_daily_show.
 */
package app.quiz.home

import app.core.EventLogger
import app.quiz.QuizImgManager
import app.quiz.QuizPrefs
import app.quiz.continuation.DailyQuizVM

internal suspend fun reportPushQuizShown() {
    val isFullyCompleted = QuizImgManager.isAllFinish()
    val lastTime = QuizPrefs.getLastFinishDailyQuizTime2()
    // Positive means computeNextUnlockTime returned a pending unlock for the last daily finish
    // time. This is the same test that startQuizGame uses to pick the level game.
    val isFullyCompletedDaily = DailyQuizVM.computeNextUnlockTime(lastTime) > 0
    val isMainTag = isFullyCompleted || isFullyCompletedDaily

    if (!isMainTag) {
        EventLogger.logEventIfNoBundle("${"push_quiz"}_${"daily"}_${"show"}", null, null)
    } else {
        EventLogger.logEventIfNoBundle("${"push_quiz"}_${"level"}_${"show"}", null, null)
    }
}
