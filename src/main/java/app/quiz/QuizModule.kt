/*
 * Connects the quiz feature to the host screen. reenter finishes quiz activities and asks the
 * module binder to refresh. createHomeCard builds the home quiz card, or returns null once every
 * puzzle is done. The card is returned empty, and a lifecycle observer fills it on each resume,
 * picking a daily quiz or a level quiz from the stored start and finish times.
 */
package app.quiz

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import app.ids.ModuleBinder
import app.quiz.continuation.DailyQuizVM
import app.quiz.continuation.QuizVM
import com.blankj.utilcode.util.ActivityUtils
import com.dravelin.bibledailyverse.module.quiz.QuizModel
import com.dravelin.bibledailyverse.module.quiz.ui.QuizFragment
import com.dravelin.bibledailyverse.module.quiz.ui.QuizHomeCardView

object QuizModule : ModuleBinder<QuizRefreshable>() {

    // Back to the Quiz tab: the quiz game and result screens close and the host shows the tab.
    fun reenter() {
        // Matches by the Java package of QuizFragment, so every open activity in that package is
        // finished.
        ActivityUtils.getActivityList().filter { it.javaClass.`package` == QuizFragment::class.java.`package` }.forEach { it.finish() }
        moduleBinder.refresh()
    }

    suspend fun createHomeCard(
        context: Context,
        lifecycle: Lifecycle
    ): QuizHomeCardView? {
        if (QuizImgManager.isAllFinish()) return null
        val card = QuizHomeCardView(context)
        // Reloads the card content each time the lifecycle resumes
        val task: suspend () -> Unit = {
            var curLevel = 0
            val nextUnlockTime = DailyQuizVM.computeNextUnlockTime(QuizPrefs.getLastStartDailyQuizTime2())
            val isCanStartQuiz = if (nextUnlockTime <= 0) {
                true
            } else {
                val nextUnlockTime2 = DailyQuizVM.computeNextUnlockTime(QuizPrefs.getLastFinishDailyQuizTime2())
                nextUnlockTime2 <= 0
            }
            val quizModel: QuizModel? = if (isCanStartQuiz) {
                DailyQuizVM.getQuizByCurLevel(0)
            } else {
                val finishLevel = QuizVM.getFinishLevel()
                // Level quizzes show the level after the finished one: finished level 3 gives 4. A
                // daily quiz keeps 0.
                curLevel = finishLevel + 1
                QuizVM.getQuizByCurLevel(0)
            }
            if (quizModel != null) {
                card.bind(quizModel, curLevel)
            } else {
                card.visibility = View.GONE
            }
        }
        // If the lifecycle is already resumed, registration dispatches onResume at once, but the
        // fill runs in a launched coroutine and may land after the card is returned.
        lifecycle.addObserver(QuizLifecycleObserver(task))
        return card
    }
}
