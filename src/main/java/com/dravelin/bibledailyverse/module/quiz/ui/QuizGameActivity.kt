/*
 * Quiz game screen that hands QuizGameViewModel to BaseQuizGameActivity, shows the trophy as its
 * result icon and, when a level ends, opens the success or the fail screen. Its companion launcher
 * starts it with an "action" extra of "action_refresh" and a "level" extra that may be null.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.dravelin.bibledailyverse.module.quiz.R
import quizgame.BaseQuizGameActivity
import viewmodel.QuizBaseViewModel
import viewmodel.QuizGameViewModel

open class QuizGameActivity : BaseQuizGameActivity() {
    private val viewModel: QuizGameViewModel by viewModels()
    /**
     * These overrides are final, so subclasses of this open class cannot swap the view model, icon
     * or result routing.
     */
    final override fun provideViewModel(): QuizBaseViewModel {
        return viewModel
    }

    final override fun getResultIcon(): Int = R.drawable.svg_trophy

    /**
     * The result screen is started on top; this activity is not finished here.
     */
    final override fun onLevelFinished(success: Boolean) {
        startActivity(
            Intent(
                this@QuizGameActivity,
                if (success) QuizLevelUpSuccessActivity::class.java
                else QuizLevelUpFailActivity::class.java
            )
        )
    }

    companion object QuizGameLauncher {
        fun launch(context: Context, level: Int?) {
            context.startActivity(
                Intent(
                    context, QuizGameActivity::class.java
                )
                    .putExtra(
                        "action", "action_refresh"
                    )
                    .putExtra("level", level)
            )
        }
    }
}
