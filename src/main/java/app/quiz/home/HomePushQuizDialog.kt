/*
 * Shows a pushed quiz question in a dialog with no dim background, swapping one of three layouts
 * into flContainer. If the given answer equals the right answer, the dialog shows a correct
 * result. If any other non-blank answer was given, it shows a wrong result. Otherwise it lists the
 * options, and tapping one shows the result for that choice. Each result view launches
 * ShowResultCoroutine with a countdown in lifecycleScope. The More buttons start a quiz activity
 * chosen by startQuizGame, and the close buttons notify dismissListener before dismissing.
 */
package app.quiz.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.StringIds
import app.dialog.BaseDialog
import app.dialog2.MaiDialog
import app.quiz.QuizRes as IconRes
import app.quiz.QuizPrefs
import com.dravelin.bibledailyverse.R
import app.quiz.continuation.DailyQuizVM
import app.util2.TimeConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.quiz.databinding.DialogHomePushQuizBinding
import com.dravelin.bibledailyverse.module.quiz.databinding.DialogHomeQuizBinding
import com.dravelin.bibledailyverse.module.quiz.databinding.DialogHomeQuizResultBinding
import com.dravelin.bibledailyverse.module.quiz.ui.QuizDailyGameActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizLevelGameActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class HomePushQuizDialog : BaseDialog<DialogHomePushQuizBinding>() {
    /**
     * Called by CloseClickListener and TextCloseClickListener before dismissing. MoreClickListener
     * does not call it.
     */
    var dismissListener: MaiDialog.DismissListener? = null
    override fun setupViews(view: View) {
        removeDimBackground()

        val args = requireArguments()
        val name = args.getString("8f2e4d6c9a7b5m3n")
        val answer = args.getString("1k3m5n7p9r2t4v6x")
        val rightAnswer = args.getString("4a6c8e0g2i4k6m8o")
        // A missing list becomes empty, so the adapter shows no rows and the click lookup below
        // cannot index a null list.
        val options = args.getStringArrayList("2b4d6f8h0j2l4n6p") ?: arrayListOf()

        val binding = binding ?: return
        val btnClose = binding.btnClose
        btnClose.setOnClickListener(CloseClickListener(btnClose, this))

        // Determine mode
        if (answer == rightAnswer) {
            // Scenario 1: Correct answer display
            showResult(name, rightAnswer, true)
            return
        } else if (!answer.isNullOrBlank()) {
            // Scenario 2: Wrong answer display
            showResult(name, rightAnswer, false)
            return
        }

        // Scenario 3: Quiz question display
        val quizBinding = DialogHomeQuizBinding.inflate(layoutInflater)
        quizBinding.tvTitle.text = name
        
        // The adapter gets no answer, so no option's icon is visible while the
        // question is shown.
        val adapter = OptionAdapter(null)
        adapter.setOnItemClickListener { _, _, position ->
            val selectedOption = options[position]
            val isCorrect = selectedOption == rightAnswer
            
            // Show result after selection
            showResult(name, rightAnswer, isCorrect)
        }
        adapter.setList(options)
        quizBinding.rv.adapter = adapter

        quizBinding.btnMore.setOnClickListener(MoreClickListener(quizBinding.btnMore, this))
        quizBinding.tvClose.setOnClickListener(TextCloseClickListener(quizBinding.tvClose, this))

        // Any earlier layout is removed before adding this one, so flContainer only ever holds a
        // single child.
        this.binding?.let {
            it.flContainer.removeAllViews()
            it.flContainer.addView(quizBinding.root)
        }
    }

    /**
     * Builds the result layout with an icon and text chosen by isCorrect, along with the title and
     * the right answer. It wires the same More and close listeners, starts the countdown coroutine
     * and then swaps the layout into flContainer.
     */
    fun showResult(name: String?, rightAnswer: String?, isCorrect: Boolean) {
        val resultBinding = DialogHomeQuizResultBinding.inflate(layoutInflater)
        
        // Set result view
        resultBinding.ivIcon.setImageResource(
            if (isCorrect) IconRes.quiz_correct else IconRes.svg_quiz_pop_wrong
        )
        resultBinding.tvName.setText(
            if (isCorrect) 
                StringIds.home_quiz_right else StringIds.home_quiz_wrong
        )
        resultBinding.tvTitle.text = name
        resultBinding.tvRightAnswer.text = rightAnswer

        // Click actions
        resultBinding.btnMore.setOnClickListener(MoreClickListener(resultBinding.btnMore, this))
        resultBinding.tvClose.setOnClickListener(TextCloseClickListener(resultBinding.tvClose, this))

        // A LongRef lets the launched coroutine change the remaining countdown, which starts at 5
        // × TimeConstants.ONE_SECOND_MILLIS.
        val countdownRef = Ref.LongRef()
        countdownRef.element = 5 * TimeConstants.ONE_SECOND_MILLIS
        // lifecycleScope belongs to this dialog fragment, so the coroutine is cancelled when the
        // dialog is destroyed. Each call to showResult starts a new one.
        lifecycleScope.launch(block = ShowResultCoroutine(resultBinding, this, countdownRef))

        this.binding?.let {
            it.flContainer.removeAllViews()
            it.flContainer.addView(resultBinding.root)
        }
    }

    /**
     * A row's icon is shown only when its text equals answer. A null answer never matches a
     * non-null item.
     */
    class OptionAdapter(val answer: String?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_push_quiz_game_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_item, item)
            // Show the icon on the right answer
            holder.setVisible(R.id.test_iv_icon, item == answer)
        }
    }

    companion object {
        /**
         * runCatching discards any failure, including requireContext throwing when the dialog is
         * no longer attached. When computeNextUnlockTime for the last daily finish time is
         * positive, the level game opens. Otherwise the daily game opens.
         */
        fun startQuizGame(dialog: HomePushQuizDialog) {
            runCatching {
                val lastTime = QuizPrefs.getLastFinishDailyQuizTime2()
                val isFullyCompleted = DailyQuizVM.computeNextUnlockTime(lastTime) > 0
                if (isFullyCompleted) {
                    QuizLevelGameActivity.Launcher.start(
                        dialog.requireContext(),
                        null,
                    )
                } else {
                    QuizDailyGameActivity.Launcher.start(
                        dialog.requireContext(),
                    )
                }
            }
        }
    }
}
