/*
 * Builds the quiz home title bar and decides, each time the screen resumes, which of its two
 * action icons to show. setupViews wires the back button, a centred title, a paintings icon that
 * opens a more-quiz listener and a trophy icon that opens QuizLevelListActivity. onResume then
 * hides or shows those icons from QuizProgress, re-anchors the title to match and launches
 * refreshQuizzes in lifecycleScope.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Intent
import android.view.Gravity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import baseactivity.BaseBindingActivity
import com.dravelin.bibledailyverse.module.quiz.R
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listener.MoreQuizClickListener
import progress.QuizProgress
import quizgame.BackClickListener
import util.dp
import viewmodel.QuizViewModel

class QuizActivity : BaseBindingActivity<ActivityQuizBinding>() {
    private val viewModel: QuizViewModel by viewModels()
    private var loadJob: Job? = null

    override fun setupViews() {
        binding.titleBar.apply {
            ivBack.setOnClickListener(BackClickListener(this@QuizActivity, 0))
            tvTitle.apply {
                setText(R.string.more_quiz)
                gravity = Gravity.CENTER
            }
            with(ivAction1) {
                // Clearing the tint lets the drawable keep its own colours instead of the title
                // bar's tint.
                imageTintList = null

                val padding = dp(6)
                setPadding(padding, padding, padding, padding)
                setImageResource(R.drawable.svg_famous_paintings)
                setOnClickListener(MoreQuizClickListener(this@QuizActivity, 16))
            }
            with(ivAction2) {
                imageTintList = null

                val padding = dp(6)
                setPadding(padding, padding, padding, padding)
                setImageResource(R.drawable.svg_trophy)
                setOnClickListener { startActivity(Intent(this@QuizActivity, QuizLevelListActivity::class.java)) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        binding.titleBar.apply {
            // Level 19 hides the paintings icon; level 20 or higher shows it.
            ivAction1.isGone = QuizProgress.level() < 20
            // The trophy icon stays hidden until at least one coin is held.
            ivAction2.isGone = QuizProgress.coins < 1
            // With both actions hidden the title is anchored to the parent end
            if (ivAction1.isGone && ivAction2.isGone) {
                val layoutParams =
                    (tvTitle.layoutParams as ConstraintLayout.LayoutParams).also {
                        // The start anchor set by the other branch must be cleared, or the title
                        // would keep both constraints.
                        it.startToEnd =
                            ConstraintLayout.LayoutParams.UNSET
                        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        it.marginEnd = dp(56)
                    }
                // Assigning the params back requests a new layout so the changed constraints take
                // effect.
                tvTitle.layoutParams = layoutParams
            } else {
                // At least one icon is visible here, so the title is pinned after
                // titleBarContainer instead of the parent end.
                val layoutParams =
                    (tvTitle.layoutParams as ConstraintLayout.LayoutParams).also {
                        it.endToEnd =
                            ConstraintLayout.LayoutParams.UNSET
                        it.startToEnd = titleBarContainer.id
                        // The margin is reset because the other branch may have left it at 56dp.
                        it.marginEnd = dp(0)
                    }
                tvTitle.layoutParams = layoutParams
            }
        }

        // This runs on every resume and is cancelled with the activity's lifecycle.
        lifecycleScope.launch {
            refreshQuizzes(this@QuizActivity)
        }
    }
}
