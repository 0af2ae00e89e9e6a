/*
 * Renders one quiz preview card on the home screen and opens the matching game when it is tapped.
 * The card inflates its layout once, lazily, and attaches AnswerAdapter to its list. Each bind
 * call detaches and re-adds that same root, labels the card as a level or a daily card by index,
 * and fills in the title and answers. A positive index marks a level card and any other index a
 * daily card, and this also picks which game activity the click opens.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.quiz.QuizModel
import com.dravelin.bibledailyverse.module.quiz.databinding.VQuizHomeCardBinding
import app.ids.ClickTimeResIds
import app.core.EventLogger
import app.core.StringIds
import com.dravelin.bibledailyverse.R

class QuizHomeCardView(context: Context) : FrameLayout(context, null, 0) {
    /**
     * The two lazy values chain: the first access to quizBinding runs createBinding, which reads
     * adapter and so creates it as well.
     */
    private val quizBinding: VQuizHomeCardBinding by lazy { createBinding(context) }
    private val adapter: AnswerAdapter by lazy { AnswerAdapter() }

    companion object {
        private fun QuizHomeCardView.createBinding(context: Context): VQuizHomeCardBinding {
            // Inflates with no parent; the root is attached later by bind's addView.
            return VQuizHomeCardBinding.inflate(LayoutInflater.from(context)).apply {
                items.adapter = adapter
            }
        }

        /**
         * Logs the home screen as the source with code 4, then launches the daily or level game
         * using the card's context.
         */
        private fun QuizHomeCardView.openGame(isDaily: Boolean) {
            if (isDaily) {
                EventLogger.logEventWithCode(4, "quiz_daily_show_from", "home")
                QuizDailyGameActivity.Launcher.start(context)
            } else {
                EventLogger.logEventWithCode(4, "quiz_level_show_from", "home")
                QuizLevelGameActivity.Launcher.start(context, null)
            }
        }
    }

    fun bind(quizModel: QuizModel, index: Int) {
        // The same cached root is added on every bind; removing it first avoids adding a view that
        // already has a parent, which Android rejects with an exception.
        removeAllViews()

        // Example: index 3 gives the home_quiz_level string, a space, then 3. isInvisible, unlike
        // gone, keeps the hidden view's space in the layout.
        if (index > 0) {
            val levelText = buildString {
                append(context.getString(StringIds.home_quiz_level))
                append(" ")
                append(index)
            }
            quizBinding.questionProgress.isVisible = true
            quizBinding.decoration.isInvisible = true
            quizBinding.questionProgressText.text = levelText
        } else {
            quizBinding.decoration.isVisible = true
            quizBinding.questionProgress.isInvisible = true
        }

        quizBinding.title.text = quizModel.quizTitle
        // setList replaces the adapter's whole list with the model's answers.
        adapter.setList(quizModel.getQuizAnswer2())


        addView(quizBinding.root)

        quizBinding.touchMask.setOnThrottledClickListener {
            // index is captured at bind time; each bind replaces the listener, so a tap follows
            // the latest index.
            openGame(index <= 0)
        }
    }

    class AnswerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_quiz_home_card, null) {
        override fun convert(holder: BaseViewHolder, item: String) {

            holder.getView<TextView>(R.id.tv_item).text = item


            // Rows do not take clicks themselves, and the icon is hidden on every row.
            holder.itemView.isClickable = false
            holder.setVisible(R.id.test_iv_icon, false)

        }
    }
}

// Ignores clicks that come within 600 ms of the last handled click on this view.
private inline fun View.setOnThrottledClickListener(crossinline action: () -> Unit) {
    setOnClickListener {
        val lastClickTime = getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
            return@setOnClickListener
        }
        action()
        // Unlike the fragment's helper, this writes elapsedRealtime straight into the view tag
        // after the action runs.
        setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
