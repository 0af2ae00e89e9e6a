/*
 * Shows a non-cancelable bottom sheet that lists every MoodEntity.Mood as a tappable row, with a
 * title and a skip text that can fade in one after the other. Tapping a row or the skip text
 * stores the choice in selectedMood and calls dismissWithResult. For a picked mood,
 * dismissWithResult logs the origin, saves a timestamped MoodEntity through the activity-scoped
 * MoodViewModel, and shows a MoodResultFragment before dismissing. onDismiss reads the same
 * selectedMood to log a quit event when nothing was chosen, so selectedMood must be set before the
 * sheet is dismissed. Running fade animators are tracked per view id and torn down in
 * onDestroyView.
 */
package com.dravelin.bibledailyverse.module.mood

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.core.EventLogger
import app.dialog.BaseBottomSheet
import app.mood.AnimationCleanupListener
import app.mood.MoodBackKeyListener
import app.mood.MoodViewModel
import app.mood.saveMoodJob
import app.ui2.applyTopPadding
import app.util2.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.mood.databinding.MoodChooseFragmentBinding
import kotlinx.coroutines.launch

class MoodChooseFragment : BaseBottomSheet<MoodChooseFragmentBinding>() {
    /**
     * Set by the caller before the sheet is shown; it chooses both the result screen type and
     * which quit event onDismiss logs.
     */
    enum class MoodOrigin { Home, Calendar }

    /**
     * Shared with the hosting activity, so its viewModelScope is not cancelled when this sheet is
     * dismissed and a save launched on a pick can finish.
     */
    private val viewModel: MoodViewModel by activityViewModels()

    private val fadeDelay = 500L
    private val fadeDuration = 300L
    /**
     * When false, fadeIn animates nothing and runs its end action at once, so the row click
     * listener is attached immediately.
     */
    var animateEnabled = false
    /**
     * Keyed by view id, so each view holds at most one tracked animator and a repeated fadeIn on
     * the same view cancels the earlier one.
     */
    val animators = mutableMapOf<Int, ObjectAnimator?>()

    /* ================= Adapter ================= */

    private val adapter: MoodAdapter by lazy {
        // Lists all entries of MoodEntity.Mood in their declaration order.
        MoodAdapter(R.layout.item_mood, MoodEntity.Mood.entries.toMutableList())
    }

    var selectedMood: MoodEntity.Mood? = null
    var origin: MoodOrigin = MoodOrigin.Home

    override fun getLightNavigationBars(): Boolean = !CommonUtils.helpers.isDarkMode()

    /* ================= Setup ================= */

    override fun setupViews(view: View) {
        binding?.apply {
            skipText.applyTopPadding()
            skipText.setOnClickListener {
                // Cleared so that dismissWithResult saves nothing and onDismiss counts the skip as
                // a quit.
                selectedMood = null
                dismissWithResult()
            }

            // The skip text starts after fadeDelay + fadeDuration = 800 ms, when the title
            // (starting at 500 ms and lasting 300 ms) has finished. The row click listener is
            // passed as the end action. With animation disabled it is attached at once; otherwise
            // it is handed to the animator's cleanup listener.
            fadeIn(animateEnabled, skipText, fadeDuration, fadeDelay + fadeDuration) {
                adapter.setOnItemClickListener { _, _, position ->
                    selectedMood = adapter.getItem(position)
                    dismissWithResult()
                }
            }
            fadeIn(animateEnabled, titleText, fadeDuration, fadeDelay, null)

            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }
    }

    /* ================= Result ================= */

    fun dismissWithResult() {
        // Without a mood, nothing is saved or shown, but the sheet is still dismissed below.
        if (selectedMood != null) {
            val screen = when (origin) {
                MoodOrigin.Home -> MoodResultFragment.ScreenType.Home
                MoodOrigin.Calendar -> MoodResultFragment.ScreenType.Calendar
            }

            val resultFragment = MoodResultFragment()
            resultFragment.currentScreen = screen
            when (resultFragment.currentScreen) {
                MoodResultFragment.ScreenType.Home ->
                    EventLogger.logEventWithCode("mood_result", "home")

                MoodResultFragment.ScreenType.Calendar ->
                    EventLogger.logEventWithCode("mood_result", "calendar")
            }
            // selectedMood is a var and is read again with !!; it is non-null here because of the
            // check above, and nothing in between changes it.
            resultFragment.mood = selectedMood!!
            val entity = MoodEntity(creationTime = System.currentTimeMillis(), mood = selectedMood!!)
            // The save runs asynchronously, and the result fragment is shown without waiting for
            // it.
            viewModel.viewModelScope.launch { saveMoodJob(viewModel, entity) }
            resultFragment.showSafely(parentFragmentManager, "MoodResultFragment")
        }
        dismiss()
    }

    /* ================= Animation ================= */

    fun fadeIn(
        visible: Boolean, view: TextView, duration: Long, delay: Long, onEnd: (() -> Unit)? = null
    ) {
        if (!visible) {
            onEnd?.invoke()
            return
        }

        val key = view.id
        // Cancels any animator still running on this view before a new one starts.
        animators[key]?.cancel()

        // Set before the start delay so the view stays hidden during the delay instead of showing
        // at full opacity.
        view.alpha = 0f

        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            this.duration = duration
            startDelay = delay
            addListener(AnimationCleanupListener(this@MoodChooseFragment, key, onEnd))
        }.also {
            animators[key] = it
        }.start()
    }

    /* ================= Dialog Behavior ================= */

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Neither back-press cancelling nor an outside tap closes the sheet by default; key
            // events go to MoodBackKeyListener instead.
            this@MoodChooseFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
            setOnKeyListener(MoodBackKeyListener(this@MoodChooseFragment))
        }
    }

    /* ================= Lifecycle ================= */

    override fun onDestroyView() {
        // Listeners are removed before cancel, so cancelling does not notify them after the view
        // is gone.
        animators.forEach { (_, animator) ->
            animator?.removeAllListeners()
            animator?.cancel()
        }
        animators.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Mood 关闭事件统计
        if (selectedMood == null) {
            // A dismissal without a mood counts as a quit for whichever origin opened the sheet.
            when (origin) {
                MoodOrigin.Home -> {
                    // 触发了 mood check对话框弹出，但是用户没有选择任何心情，直接关闭的次数
                    EventLogger.logEventWithCode("mood_home_quit")
                    EventLogger.logEventWithCode("home_show_from", "mood")
                }

                MoodOrigin.Calendar -> {
                    EventLogger.logEventWithCode("mood_calendar_quit")
                }
            }
        }
    }

    /**
     * 在 super.onViewCreated 之后恢复原有的 behavior。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both casts assume the sheet's view has a parent View whose layout params are
        // CoordinatorLayout.LayoutParams; otherwise they throw ClassCastException.
        val savedBehavior = (view.parent as View).layoutParams.let {
            (it as CoordinatorLayout.LayoutParams).behavior
        }

        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).layoutParams.let {
            (it as CoordinatorLayout.LayoutParams).behavior = savedBehavior
        }
    }

    /**
     * Binds each mood's icon and text resource into an item_mood row.
     */
    class MoodAdapter : BaseQuickAdapter<MoodEntity.Mood, BaseViewHolder> {
        constructor() : super(0, null)

        constructor(layoutResId: Int, data: MutableList<MoodEntity.Mood>?) : super(
            layoutResId, data
        )

        override fun convert(holder: BaseViewHolder, item: MoodEntity.Mood) {
            holder.setImageResource(R.id.iv_icon, item.icon)
            holder.setText(R.id.tv_title, item.contentId)
        }
    }
}
