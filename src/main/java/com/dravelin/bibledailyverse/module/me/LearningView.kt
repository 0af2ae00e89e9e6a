/*
 * Builds the learning section by wiring five LearningItemView rows, each to an icon, a title
 * string and a private click handler. The quiz, plan, calendar and did-you-know rows pass work to
 * ProgressTracker.moduleBinder, and the devotion row opens DevotionActivity itself. Each row drops
 * a second click that comes within 600 ms of the last handled one.
 */
package com.dravelin.bibledailyverse.module.me

import app.ui.BaseActivity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.base2.ProgressTracker
import com.dravelin.bibledailyverse.module.me.databinding.LearningViewBinding
import com.dravelin.bibledailyverse.R
import app.core.StringIds
import app.ui2.ViewBindingDelegate

/**
 * Represents the "Bible Learning" feature section:
 * quiz, plan, calendar, daily devotion and "did you know" rows.
 */

class LearningView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /** View binding delegate for [LearningViewBinding]. */
    private val binding by ViewBindingDelegate(LearningViewBinding::class.java, this)

    /**
     * This runs in the constructor, so the rows are wired once the view is inflated. Each method
     * reference is bound to this view, so a handler reads this view's context at click time.
     */
    init {
        with(binding) {
            quiz.bind(
                R.drawable.svg_quiz_icon,
                StringIds.more_learning_bible_quiz,
                ::onClickQuiz
            )
            plan.bind(
                R.drawable.svg_plan_icon,
                StringIds.more_learning_bible_my_plan,
                ::onClickPlan
            )
            calendar.bind(
                R.drawable.svg_calendar_icon,
                StringIds.more_learning_bible_calendar,
                ::onClickCalendar
            )
            pray.bind(
                R.drawable.svg_pray_icon,
                StringIds.more_learning_bible_daily_devotion,
                ::onClickDevotion
            )
            funFacts.bind(
                R.drawable.svg_bible_book_icon,
                StringIds.more_learning_bible_did_you_know,
                ::onClickDidYouKnow

            )
        }
    }

    private fun onClickQuiz() {
        ProgressTracker.moduleBinder.resumeContext(context)
    }

    /**
     * Unlike the quiz and calendar rows, this one passes no context to the binder.
     */
    private fun onClickPlan() {
        ProgressTracker.moduleBinder.onStart()
    }

    private fun onClickCalendar() {
        ProgressTracker.moduleBinder.loadContext(context)
    }

    /**
     * Opens DevotionActivity from this view's context and passes no extras.
     */
    private fun onClickDevotion() {
        context.startActivity(
            Intent(context, DevotionActivity::class.java),
        )
    }

    /**
     * This needs the view's context to be a BaseActivity. With any other context the safe cast
     * yields null, no fragment manager is found and the tap does nothing.
     */
    private fun onClickDidYouKnow() {
        val activity = context as? BaseActivity
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            ProgressTracker.moduleBinder
                .attachFragment(fragmentManager)
        }

    }
}
