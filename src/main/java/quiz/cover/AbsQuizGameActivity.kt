/*
 * Base screen for a level of quiz questions. It takes the current question from the progress model
 * a subclass supplies and shows its answers in a list. It accepts one tap per question, tints and
 * marks the chosen row, and counts correct picks. After a one-second pause it moves to the next
 * question. When the level runs out, it reports pass or fail through onQuizLoaded. An "action"
 * extra on the launching or new intent can reset the counters or pick a level before the first
 * question loads.
 */
package quiz.cover

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core.DrawableRes
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.R
import app.quiz.continuation.AbsQuizVM
import app.ui2.dp
import app.ui.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.module.quiz.databinding.ActivityQuizGameBinding
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AbsQuizGameActivity : BaseBindingActivity<ActivityQuizGameBinding>() {
    /**
     * Kept as a Lazy so the abstract createProgress runs on the first getProgress call, not while
     * this base class is being built and subclass fields are still unset.
     */
    private val progress = lazy { createProgress() }
    private val cheerIds = listOf(R.string.bph_god_be_with_you, R.string.amen, R.string.faithful, R.string.glory)
    private val adapter by lazy { QuizAnswerAdapter() }
    /**
     * A single instance shared by every row. It moves from -30 px to 30 px, 100 ms per leg, and
     * repeatCount 3 with REVERSE gives four legs, about 400 ms in all.
     */
    private val shakeAnimation = TranslateAnimation(
        Animation.ABSOLUTE, -30f,
        Animation.ABSOLUTE, 30f,
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f
    ).apply {
        duration = 100
        repeatCount = 3
        repeatMode = Animation.REVERSE
        interpolator = AccelerateDecelerateInterpolator()
    }

    abstract fun createProgress(): AbsQuizVM
    /**
     * If the model has no question for curLevel, nothing changes, and the touch mask keeps
     * whatever visibility it had.
     */
    private suspend fun fetchQuiz() {
        getProgress().getQuizByCurLevel(getProgress().curLevel)?.let { quiz ->
            val progressBinding = binding
            lifecycleScope.launch { refreshProgress(progressBinding) }
            binding.let {
                it.ivIcon.setImageResource(getIconRes())
                it.questionContent.setText(quiz.quizTitle)
                adapter.answered = false
                // indexOf gives the first matching answer, or -1 when rightAnswer is not in the
                // list; with -1 no tap counts as correct.
                adapter.correctIndex = quiz.quizAnswer.indexOf(quiz.rightAnswer)
                val border = it.border
                // Spread the answers over the height left inside the border
                if (border.isLaidOut && !border.isLayoutRequested) {
                    // The spare height is split three ways and clamped to 8–20 dp. For a border
                    // 650 dp tall, (650 − 599) / 3 = 17 dp; at 620 dp it gives 7, which is raised
                    // to 8. The margin is read in onCreateViewHolder, so only rows created after
                    // this line use it.
                    adapter.bottomMargin = min(max((border.height - 599.dp) / 3, 8.dp), 20.dp)
                    adapter.setList(quiz.quizAnswer)
                }else{
                    // The listener removes itself on the first layout change, so each fetch sets
                    // the list once.
                    border.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                            v.removeOnLayoutChangeListener(this)
                            adapter.bottomMargin = min(max((it.border.height - 599.dp) / 3, 8.dp), 20.dp)
                            // Set after this layout pass: a layout the list asks for within the pass is
                            // dropped, and the list would keep the rows and height it had (none at first).
                            v.post { adapter.setList(quiz.quizAnswer) }
                        }
                    })
                }
                val animation = AnimationUtils.loadLayoutAnimation(this, R.anim.quiz_question_anim)
                // Set again for each question so the question's children play the entry animation
                // again.
                it.questionLayout.layoutAnimation = animation
                // Lets taps through again; onAnswer shows the mask to block input until the next
                // question loads.
                binding.touchMask.visibility = View.GONE
            }
        }
    }
    private suspend fun delayedNextQuiz() {
        // Keeps the tinted or shaking choice on screen for a second before the next question
        // replaces it.
        delay(1000)
        nextQuiz()
    }

    private suspend fun fetchQuizAfterSuccess() {
        nextQuiz()
    }
    abstract fun onQuizLoaded(b:Boolean)

    private suspend fun nextQuiz() {
        // The count is read before curLevel moves. With 5 questions, answering index 4 makes
        // curLevel 5, which ends the level; it passes only if quizCount ≥ 5, so every answer must
        // be correct.
        val count = getProgress().getCurLevelQuizCount()
        getProgress().curLevel++
        if (getProgress().curLevel >= count) {
            val b = getProgress().quizCount >= count
            // updateLevel finishes before onQuizLoaded is told the result.
            lifecycleScope.launch { if (b) getProgress().updateLevel() ; onQuizLoaded(b) }
            return
        }else{
            fetchQuiz()
        }
    }

    abstract fun getIconRes():Int
    fun getProgress() = progress.value
    override fun setupContent(savedInstanceState: Bundle?) {
        val intent = intent
        // "action_next" and "action_retry" run their hook first, then zero curLevel, finishLevel
        // and quizCount. "action_refresh" sets realCurLevel from the "level" extra, or null when
        // it is missing or negative. Any other value loads with the model's state as it stands.
        lifecycleScope.launch {  when(intent?.getStringExtra("action")) {
            "action_next"->{ onNextAction(savedInstanceState) ; getProgress().curLevel = 0 ; getProgress().finishLevel = 0; getProgress().quizCount = 0 ; fetchQuiz() }
            "action_retry"->{ onRetryAction(savedInstanceState) ; getProgress().curLevel = 0 ; getProgress().finishLevel = 0; getProgress().quizCount = 0 ; fetchQuiz() }
            "action_refresh"->{ onRefreshAction(savedInstanceState) ; val level = intent.getIntExtra("level", -1).takeIf { it>=0 }; getProgress().realCurLevel = level ; fetchQuiz() }
            else -> fetchQuiz()
        } }
        binding.let { bd ->
            val ivBack = bd.ivBack
            ivBack.setOnClickListener {
                // Ignore clicks that come within 600 ms of the last handled one
                val lastClick = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                onBackRequested()
                // The time is stored only after a click is handled, so ignored clicks do not push
                // the window forward.
                ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }
            bd.recyclerView.adapter = adapter
            adapter.setOnItemClickListener { _, _, position -> onAnswer(position) }
        }
    }

    // One answer per question: the choice is shown, counted, and the next question follows.
    private fun onAnswer(position: Int) {
        // Repeat taps on the same question are dropped here as well as by the touch mask.
        if (adapter.answered) return
        adapter.answered = true
        adapter.selectedIndex = position
        // Rebinds every row so only the picked row takes the tint and icon, and the wrong-pick
        // shake starts in convert.
        adapter.notifyDataSetChanged()
        binding.touchMask.visibility = View.VISIBLE
        // finishLevel counts answered questions; quizCount counts only correct ones.
        getProgress().finishLevel++
        if (position == adapter.correctIndex) getProgress().quizCount++
        lifecycleScope.launch { delayedNextQuiz() }
    }

    /**
     * Inner so that rows can reach the activity's shared shake animation.
     */
    inner class QuizAnswerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_quiz_game_item) {
        var answered = false
        var selectedIndex = -1
        /**
         * -1 means no answer is set as correct.
         */
        var correctIndex = -1
        var bottomMargin = 20.dp

        /**
         * Resolved from the theme the first time a selected row is bound.
         */
        private val correctTint by lazy {QuizGameAnswerTintKeys.getColorTint(Themes.themeKey)}
        private val wrongTint by lazy { Themes.splashTintList(R.color.chart_red_error) }
        private val defaultTextColor by lazy { if (Themes.isLight(Themes.themeKey)) Color.DKGRAY else Color.LTGRAY }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            val layout = holder.itemView
            val layoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
            // Only the bottom margin changes; the item layout must use MarginLayoutParams, or this
            // cast throws.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomMargin)
            layout.layoutParams = layoutParams

            return holder
        }

        override fun convert(h: BaseViewHolder, item: String) {
            // Only the tapped row changes its look. After a wrong pick, the correct answer is not
            // marked.
            val isSelected = answered && h.bindingAdapterPosition == selectedIndex
            h.getView<ImageView>(R.id.iv_icon).let {
                it.visibility = if (isSelected) View.VISIBLE else View.GONE
                it.setImageResource(if (selectedIndex == correctIndex) DrawableRes.svg_correct else DrawableRes.svg_icon_close)
            }
            h.getView<TextView>(R.id.tv_item).let {
                it.text = item
                it.setTextColor(if (isSelected) Color.WHITE else defaultTextColor)
            }

            val layout = h.itemView
            // Rows that are not selected get a null tint, which clears any tint left on a reused
            // view. A wrong pick shakes its row and gets the error tint.
            layout.backgroundTintList = if (!isSelected) null else if (selectedIndex == correctIndex) correctTint else{layout.startAnimation(shakeAnimation); wrongTint}
        }
    }

    override fun onDestroy() {
        // Stops the shared animation so it does not keep running on rows after the screen is
        // destroyed.
        shakeAnimation.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Same dispatch as setupContent, but the hooks get a null bundle.
        lifecycleScope.launch {  when(intent.getStringExtra("action")) {
            "action_next"->{ onNextAction(null) ; getProgress().curLevel = 0 ; getProgress().finishLevel = 0; getProgress().quizCount = 0 ; fetchQuiz() }
            "action_retry"-> { onRetryAction(null) ; getProgress().curLevel = 0 ; getProgress().finishLevel = 0; getProgress().quizCount = 0 ; fetchQuiz() }
            "action_refresh"-> { onRefreshAction(null) ; val level = intent.getIntExtra("level", -1).takeIf { it>=0 }; getProgress().realCurLevel = level ; fetchQuiz() }
            else -> fetchQuiz()
        } }
    }

    /**
     * The hooks run before the counters are reset, so they still see the previous level's values.
     */
    open fun onRetryAction(savedInstanceState: Bundle?) {}
    open fun onNextAction(savedInstanceState: Bundle?) {}
    open fun onRefreshAction(savedInstanceState: Bundle?) {}

    /**
     * Called from the debounced back button.
     */
    abstract fun onBackRequested()
}
