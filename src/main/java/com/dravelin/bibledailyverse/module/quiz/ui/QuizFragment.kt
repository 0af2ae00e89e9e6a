/*
 * Shows the quiz tab: a title bar whose two shortcut buttons appear only once stored quiz progress
 * reaches set thresholds, and a content area that refreshContent puts into one of three states
 * (all quizzes finished, daily quiz locked with a countdown, or daily quiz ready to start).
 * onResume lays out the title bar and then launches refreshContent, which also runs again when the
 * countdown reports it has finished, so the state is re-read from QuizPrefs, QuizImgManager and
 * DailyQuizVM each time. Buttons go through InterstitialAdCache.showWithFallback with a block that
 * opens a game activity, and countdownJob holds the one running countdown.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import ads.InterstitialAdCache
import app.dialog.BaseViewBindingFragment
import app.click.ClickTagUtils
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.quiz.databinding.FragmentQuizBinding
import app.ids.ClickTimeResIds
import app.core.EventLogger
import app.core.StringIds
import quiz.cover.refreshCoverView
import quiz.cover.timerTick
import app.quiz.continuation.DailyQuizVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.quiz.QuizImgManager
import app.quiz.QuizPrefs
import com.dravelin.bibledailyverse.R
import app.util2.TimeConstants
import app.ui2.dpToPx
import app.ui2.applyTopPadding
import ads.loader3.delayedJob

class QuizFragment : BaseViewBindingFragment<FragmentQuizBinding>() {

    // ══════════════════════════════════════════════════════════════════════════
    // Lifecycle
    // ══════════════════════════════════════════════════════════════════════════

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.llTitleBar?.root?.applyTopPadding()
    }

    /**
     * Sets the title bar's fixed parts: the back button is hidden, the title is centred at full
     * width, and two icon buttons open the collection and level lists; onResume later changes only
     * their visibility and the title's end constraint.
     */
    override fun onFirstResume() {
        binding?.llTitleBar?.run {
            ivBack.isVisible = false

            // Clears the start and end margins while keeping top and bottom, so the centred text
            // can span the whole width.
            title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, topMargin, 0, bottomMargin)
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            title.setText(StringIds.more_quiz)
            title.gravity = Gravity.CENTER

            // Removing the tint shows the drawable in its own colours; the 6 dp padding goes on
            // all four sides.
            action1.imageTintList = null
            val action1Padding = 6.dpToPx()
            action1.setPadding(action1Padding, action1Padding, action1Padding, action1Padding)
            action1.setImageResource(R.drawable.svg_famous_paintings)
            action1.setOnClickListener { startActivity(Intent(requireContext(), QuizCollectListActivity::class.java)) }

            action2.imageTintList = null
            val action2Padding = 6.dpToPx()
            action2.setPadding(action2Padding, action2Padding, action2Padding, action2Padding)
            action2.setImageResource(R.drawable.svg_trophy)
            action2.setOnClickListener { startActivity(Intent(requireContext(), QuizLevelListActivity::class.java)) }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.llTitleBar?.run {
            // action1 appears only once the stored daily index reaches 20 (19 keeps it gone), and
            // action2 only once the level index reaches 1, so a user with no progress sees
            // neither.
            action1.visibility = if (QuizPrefs.getLastDailyQuizIndex2() < 20) View.GONE else View.VISIBLE
            action2.visibility = if (QuizPrefs.getLastQuizIndex2() < 1) View.GONE else View.VISIBLE
            // With both buttons gone, the title is pinned to the parent's end with a 56 dp end
            // margin; otherwise it ends at buttonContainer's start with no margin. Each branch
            // unsets the other end anchor, so the title never holds both.
            if (action1.visibility == View.GONE && action2.visibility == View.GONE) {
                title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    marginEnd = 56.dpToPx()
                }
            } else {
                title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    endToStart = buttonContainer.id
                    marginEnd = 0.dpToPx()
                }
            }
        }

        // refreshContent is a suspend function, so it runs in a coroutine; running it on every
        // resume makes the shown state match the current stored values.
        lifecycleScope.launch { refreshContent() }
    }

    /**
     * Picks one of three states in order: QuizImgManager.isAllFinish() is checked first; otherwise
     * a positive nextUnlockTime means locked, and zero or below means the daily quiz can start.
     * Every branch sets its own texts, button label, click action and visibilities, so a later
     * call that lands in another state overwrites what the previous one set.
     */
    private suspend fun refreshContent() {
            val isAllFinish = QuizImgManager.isAllFinish()
            binding?.run {
                if (isAllFinish) {
                    // ── TẤT CẢ HOÀN THÀNH ────────────────────────────────────
                    btnStart.setText(StringIds.more_quiz_fragment_study_more_button)
                    // The all-finished and locked states both send the start button to the level
                    // game through showLevelInterstitial.
                    btnStart.setOnDebouncedClickListener { showLevelInterstitial(this@QuizFragment) }
                    btnNext.isVisible = true
                    tvNext.isVisible = false
                    tvTime.isVisible = false
                    ivAllFinish.isVisible = true
                    tvQuizTitle.setText(StringIds.more_quiz_fragment_result_perfect)
                    tvQuizContent.setText(StringIds.more_quiz_fragment_result_master_piece_look_forward)

                    // refreshCoverView gets the flags false, true, false here; the locked and
                    // ready branches pass different combinations.
                    lifecycleScope.launch {
                        refreshCoverView(false, this@QuizFragment, true, false)
                    }
                } else {
                    // ── KIỂM TRA LOCK/UNLOCK ─────────────────────────────────
                    val lastFinishTime =
                        QuizPrefs.getLastFinishDailyQuizTime2()
                    val nextUnlockTime =
                        DailyQuizVM.computeNextUnlockTime(lastFinishTime)

                    // Any value above 0 counts as locked; 0 or below falls through to the ready
                    // state.
                    if (nextUnlockTime > 0L) {
                        tvQuizTitle.setText(StringIds.more_quiz_fragment_result_well_done)
                        tvQuizContent.setText(StringIds.more_quiz_fragment_result_win_jigsaw)
                        btnStart.setText(StringIds.more_quiz_fragment_study_more_button)
                        btnStart.setOnDebouncedClickListener { showLevelInterstitial(this@QuizFragment) }
                        tvNext.isVisible = true
                        tvTime.isVisible = true
                        ivAllFinish.isVisible = false
                        btnNext.isVisible = true

                        // ── Start countdown với Coroutine ─────────────────────────────
                        val tick = { text: String, finished: Boolean ->
                            tvTime.text = text
                            if (finished) lifecycleScope.launch { refreshContent() }
                        }

                        // Cancelling first keeps a single countdown. refreshContent is re-entered
                        // on each resume and when the countdown finishes, and without this cancel
                        // two jobs would both write tvTime.
                        countdownJob?.cancel()
                        // delayedJob gets the unlock time and a one-second step. Each remaining
                        // value is passed to timerTick together with tick, and tick reloads the
                        // content once its finished flag is true.
                        countdownJob = viewLifecycleOwner.lifecycleScope.delayedJob(
                            nextUnlockTime,
                            TimeConstants.ONE_SECOND_MILLIS
                        ) { remaining -> timerTick(remaining, tick) }
                        // ── Cover view ────────────────────────────────────────────────
                        val showNewImg =
                            QuizPrefs.getLastDailyQuizIndex2() != 0 &&
                                    QuizPrefs.getLastDailyQuizIndex2() % 20 == 0
                        // showNewImg is true only for a nonzero daily index that divides by 20: 40
                        // gives true, while 0 and 25 give false. It fills two of
                        // refreshCoverView's flags.
                        lifecycleScope.launch {
                            refreshCoverView(showNewImg, this@QuizFragment, showNewImg, false)
                        }
                    } else {
                        tvQuizTitle.setText(StringIds.more_quiz_morning_night_quiz)
                        tvQuizContent.setText(StringIds.more_quiz_pass_morning_night_quiz_unlock)

                        // The ready state hides btnNext and opens the daily game through the
                        // start-placement interstitial helper, logging the start button as the
                        // source.
                        btnNext.isVisible = false
                        btnStart.setText(StringIds.more_quiz_start_button)
                        btnStart.setOnDebouncedClickListener {
                            InterstitialAdCache.showWithFallback(
                                AdManager.interstitialCache,
                                requireActivity(),
                                AdPlace.QUIZ_PUZZLE_START_INTERSTITIAL
                            ) {
                                EventLogger.logEventWithCode(4, "quiz_daily_show_from", "start_button")
                                QuizDailyGameActivity.Launcher.start(requireContext())
                            }
                        }
                        lifecycleScope.launch {
                            refreshCoverView(false, this@QuizFragment, false, true)
                        }
                    }
                }
            }
    }

    /**
     * Shared by the all-finished and locked branches. The trailing block opens the level game with
     * a null argument and is handed to showWithFallback together with the level-start ad place.
     */
    private fun showLevelInterstitial(fragment: QuizFragment) {
        InterstitialAdCache.showWithFallback(
            AdManager.interstitialCache,
            fragment.requireActivity(),
            AdPlace.QUIZ_LEVEL_START_INTERSTITIAL
        ) {
            QuizLevelGameActivity.Launcher.start(fragment.requireContext(), null)
        }
    }

    /**
     * Holds the current countdown so the next locked refresh can cancel it before starting
     * another; it stays null until the first locked refresh.
     */
    private var countdownJob: Job? = null

}

// Ignores clicks that come within 600 ms of the last handled click on this view.
private inline fun View.setOnDebouncedClickListener(crossinline action: () -> Unit) {
    // The stored tag is read as a Long, and a missing or non-Long tag counts as 0, so the first
    // click goes through. Example: with the last click at 1000 ms, a click at 1500 ms is dropped
    // and one at 1700 ms runs.
    setOnClickListener {
        val lastClickTime = getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
            return@setOnClickListener
        }
        action()
        // The time is stamped after action runs, through ClickTagUtils, under the same tag id that
        // is read above.
        ClickTagUtils.setClickTime(this, ClickTimeResIds.lastClickTime)
    }
}
