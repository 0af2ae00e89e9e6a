/*
 * Shows one reading plan, lets the user start, continue or restart it, and shares its first verse.
 * setupContent looks up the plan through PlanVm, stamps its stored entity with the entry time,
 * then observes that entity's row. On each emission it refreshes the header, the day list and the
 * buttons. The mutable planItem, and especially its planEntity, is the shared state. The flow and
 * the action button both replace it, and isPlanStarted, isPlanFinished, isTodayFinished,
 * updateButtons and the adapter all read it. A null planEntity means the plan has not been
 * started.
 */
package com.dravelin.bibledailyverse.plan.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import analytics.PlanEvent
import analytics.PlanEvent.PlanAction
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import app.click.ClickTagUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.plan.databinding.ActivityPlanDetailBinding
import com.dravelin.bibledailyverse.plan.databinding.HeaderPlanDetailBinding
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import app.core.ColorRes
import app.core.DrawableRes
import app.core.StringIds
import app.core.StyledDialog
import app.ids.ClickTimeResIds
import app.imgshare.ShareDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.plan.res.DayPlan
import app.plan.res.PlanCategoryItem
import app.plan.res.PlanDrawableIds
import app.plan.res.PlanItem
import app.plan.res.PlanLayoutIds
import app.plan.res.PlanModule
import app.plan.res.PlanViewIds
import app.plan.vm.PlanDetailFlow
import app.plan.vm.PlanVm
import app.util2.ImgUtils
import app.util2.TimeConstants
import app.ui2.applyMargin
import app.ui2.fitBottomInset
import app.ui2.setTextColorRes

class PlanDetailActivity : BaseBindingActivity<ActivityPlanDetailBinding>() {

    private val viewModel by viewModels<PlanVm>()

    /**
     * Read from the "DATA" extra that the companion start method sets; it can be null, in which
     * case the flow observes an empty id.
     */
    private val planId by lazy { intent.getStringExtra("DATA") }
    var planItem: PlanCategoryItem? = null

    /**
     * The header is inflated once and attached to the adapter, so the flow callback can rewrite
     * its views in place on every emission.
     */
    val headerBinding by lazy { HeaderPlanDetailBinding.inflate(layoutInflater) }
    val adapter: PlanDayAdapter by lazy { PlanDayAdapter().apply { addHeaderView(headerBinding.root) } }

    override fun setupContent(bundle: Bundle?) {
        var firstLoad = true
        // The lookup and the entry-time write finish before observation begins, so the first
        // emission already sees the stamped lastEnterTime.
        lifecycleScope.launch {
            // fetch plan data
            planItem = viewModel.findPlan(planId)?.also { item ->
                item.planEntity?.also { planEntity ->
                    planEntity.lastEnterTime = System.currentTimeMillis()
                    // Only a plan the user has started has an entity, so only started plans get
                    // their entry time persisted here.
                    PlanVm.getRepository().planDao().insert(planEntity)
                }
            }

            // observe plan progress
            PlanDetailFlow(PlanVm.getRepository().planDao().observeById(planId.orEmpty())).collectLatest { userPlan ->
                planItem?.planEntity = userPlan
                // planEntity was just replaced by the observed row, so the header and every state
                // check below reflect the stored progress.
                headerBinding.run {
                    planItem?.also { item ->
                        tvTitle.text = item.title
                        ImgUtils.loadInto(ivCover, item.imageUrl)
                        tvContent.text = item.info
                    }
                }

                // load days
                lifecycleScope.launch {
                    // Launched on lifecycleScope rather than run inline, so a newer emission,
                    // which cancels the collectLatest block, does not cancel a day load already in
                    // progress.
                    loadPlanDays()
                }

                // refresh buttons
                updateButtons()

                // plan event
                binding.run {
                    // A null bundle means a fresh start, not a restore, and firstLoad blocks later
                    // emissions. SHOW is therefore logged at most once per fresh creation.
                    if (bundle == null && firstLoad) {
                        firstLoad = false
                        planId?.also { planId ->
                            val isStarted = isPlanStarted() && !isPlanFinished()
                            // A day number is reported only for an active plan. For example, a
                            // finished plan logs isStarted false with a null day.
                            val day = if (isStarted) planItem?.getLatestDay()?.day else null
                            PlanEvent(planId, PlanAction.SHOW, isStarted, day).logEvent()
                        }
                    }
                }
            }
        }

        binding.run {
            llBottomBar.fitBottomInset()
            llTopBar.root.applyMargin()

            val ivBack = llTopBar.ivBack
            ivBack.setOnClickListener {
                // ignore repeated clicks within 600 ms
                val lastClickTime = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                // A tap counts only if at least 600 ms have passed since the time stored in the
                // view tag. The first tap reads 0L and always passes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
                finish()
                ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }
            llTopBar.title.setText(StringIds.plan_detail_plan)
            // Reminder settings of a started plan.
            llTopBar.action1.setImageResource(DrawableRes.svg_setting_icon)
            llTopBar.action1.setOnClickListener {
                // Settings need a stored entity. The whole entity and the plan title go to
                // PlanSettingActivity under "DATA" and "TITLE".
                planItem?.planEntity?.let { startActivity(Intent(this@PlanDetailActivity, PlanSettingActivity::class.java).putExtra("DATA", it).putExtra("TITLE", planItem?.title)) }
            }

            recyclerView.adapter = adapter

            // share button
            btnShare.setOnClickListener {
                // ignore repeated clicks within 600 ms
                val lastClickTime = btnShare.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
                // The shared verse always comes from the first item of the first day, whatever day
                // the user is on.
                planItem?.dayPlans?.firstOrNull()?.planItems?.firstOrNull()?.also { planBibleData ->
                    lifecycleScope.launch {
                        val dialog = ShareDialog()
                        // Runs inside the launched coroutine, so the database read happens before
                        // the dialog text is set. Only the first verse returned is used.
                        val bibleVerse = BibleDatabase.getInstance()
                            .bibleDao()
                            .getVersesByNumbers(
                                planBibleData.bookId,
                                planBibleData.chapterIndex,
                                planBibleData.verseIndexes
                            )
                            .firstOrNull()
                        dialog.setTextContent(
                            "${planBibleData.bookName} ${planBibleData.chapterIndex}:${bibleVerse?.verseNumber}",
                            arrayListOf(bibleVerse?.content.orEmpty())
                        )
                        dialog.showSafely(supportFragmentManager, null)
                    }
                }
                // The click time is recorded even when the plan has no day items and nothing is
                // shown.
                ClickTagUtils.setClickTime(btnShare, ClickTimeResIds.lastClickTime)
            }

            // finish button
            btnAction.setOnClickListener {
                // ignore repeated clicks within 600 ms
                val lastClickTime = btnAction.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
                // The same button acts differently in each of four states, matching the label that
                // updateButtons chose: restart, start, continue, or close when today is done.
                planItem?.also { item ->
                    if (isPlanFinished()) {

                        // plan is finished, start it again.
                        // event: no event

                        // update database in vm
                        item.planEntity?.also { userPlan ->
                            userPlan.apply {
                                // Clearing the finish data and finish time turns a completed
                                // entity back into an unfinished one. parse then runs on the
                                // cleared fields before the entity goes to startPlan.
                                finishData = ""
                                lastFinishTime = 0L
                            }
                            userPlan.parse()
                            viewModel.startPlan(userPlan)
                        }
                    } else {
                        if (!isPlanStarted()) {

                            // plan was not started
                            // event: start, start_today

                            // update database in vm
                            val planEntity = PlanEntity(
                                item.id,
                                item.dayPlans.size,
                                "",
                                0L,
                                System.currentTimeMillis(),
                                System.currentTimeMillis()
                            )
                            // The entity is assigned before updateButtons, so isPlanStarted is
                            // already true and the button switches to the continue state without
                            // waiting for the flow.
                            item.planEntity = planEntity
                            viewModel.startPlan(planEntity)

                            updateButtons()
                            binding.run {
                                item.planEntity?.also {
                                    // default alarm time
                                    it.alarm = TimeConstants.ONE_HOUR_MILLIS * 8
                                    viewModel.startPlan(it)
                                }

                                item.findFirstUnfinishedDay()?.also { dayPlan ->
                                    showPlanBibleData(
                                        dayPlan = dayPlan,
                                        firstReading = true,
                                        fromDialog = false
                                    )
                                }
                            }

                            // A new plan always opens on day 1. START_TODAY is logged before
                            // START.
                            PlanEvent(item.id, PlanAction.START_TODAY, day = 1).logEvent()
                            PlanEvent(item.id, PlanAction.START).logEvent()
                        } else if (!isTodayFinished()) {

                            // today is already started but not finished
                            // event: start_today

                            item.findFirstUnfinishedDay()?.also { dayPlan ->
                                PlanEvent(item.id, PlanAction.START_TODAY, day = dayPlan.day).logEvent()

                                // This opens the earliest unfinished day, which is not necessarily
                                // the calendar day.
                                showPlanBibleData(
                                    dayPlan = dayPlan,
                                    firstReading = true,
                                    fromDialog = false
                                )
                            }
                        } else {

                            // today is already finished
                            // event: no event

                            finish()
                        }
                    }
                }
                // The click time is recorded after every handled tap, including the one that calls
                // finish().
                ClickTagUtils.setClickTime(btnAction, ClickTimeResIds.lastClickTime)
            }
        }

    }

    /**
     * The day list is refreshed through refreshDataCoroutine.
     */
    private suspend fun loadPlanDays() {
        refreshDataCoroutine()
    }

    fun isPlanStarted(): Boolean = planItem?.planEntity != null

    /**
     * == true maps a missing entity to false, so a plan that was never started is never finished.
     */
    private fun isPlanFinished(): Boolean = planItem?.planEntity?.isAllFinished() == true

    private fun isTodayFinished(): Boolean = planItem?.planEntity?.isTodayFinish() == true

    private fun showPlanBibleData(
        dayPlan: DayPlan,
        firstReading: Boolean,
        fromDialog: Boolean
    ) {
        // dayPlan.planItems must be non-null. Each item is copied into a PlanBibleData.Item with a
        // fresh ArrayList of verse indexes.
        PlanModule.moduleBinder.showBibleData(
            this@PlanDetailActivity,
            PlanBibleData(
                planId = planItem?.id.orEmpty(),
                planTitle = planItem?.title.orEmpty(),
                day = dayPlan.day,
                items = ArrayList(dayPlan.planItems!!.map { item ->
                    PlanBibleData.Item(
                        bookId = item.bookId,
                        chapterIndex = item.chapterIndex,
                        verseIndexes = ArrayList(item.verseIndexes)
                    )
                }),
                firstReading = firstReading,
                fromDialog = fromDialog
            )
        )
    }

    /**
     * The UI state is derived from the entity alone, so this method can run after any change to
     * planItem.planEntity.
     */
    private fun updateButtons() {
        binding.run {
            // share is only available when today is finished
            btnShare.isVisible = isTodayFinished()
            // The settings icon appears only while the plan is active, the same condition that
            // gives the settings click an entity to pass.
            llTopBar.action1.isVisible = isPlanStarted() && !isPlanFinished()

            // Finished is checked first because a finished plan is also started. Checking started
            // first would show the continue or return label on a completed plan.
            val text = if (isPlanFinished()) {
                // plan is finished
                tvFinish.isVisible = true
                tvFinish.setText(StringIds.plan_done_finish_plan)
                StringIds.plan_done_finish_plan_again_bottton
            } else {
                if (!isPlanStarted()) {
                    // plan was not started
                    tvFinish.isGone = true
                    StringIds.plan_detail_start_button
                } else {
                    if (!isTodayFinished()) {
                        // plan started, today not finished
                        tvFinish.isGone = true
                        StringIds.plan_detail_continue_button
                    } else {
                        // today is already finished
                        tvFinish.isVisible = true
                        tvFinish.setText(StringIds.bible_done_finish_today_reading)
                        StringIds.plan_done_return_button
                    }
                }
            }
            btnAction.setText(text)
        }
    }

    private fun showConfirmDialog(
        title: Int,
        positiveText: Int,
        negativeText: Int,
        onOk: () -> Unit,
    ) {
        // All three texts are resolved from resource ids here, before being placed in the dialog's
        // argument bundle.
        val callback = DialogCallback(onOk)
        val titleText = getString(title)
        val okText = getString(positiveText)
        val cancelText = getString(negativeText)
        val dialog = StyledDialog()
        dialog.arguments = Bundle().apply {
            putString("7i9k1m3o5q7s9u1w", "")
            putString("2d4f6h8j0l2n4p6r", titleText)
            putString("3e5g7i9k1m3o5q7s", cancelText)
            putString("8b0d2f4h6j8l0n2p", okText)
            putBoolean("4h6j8l0n2p4r6t8v", true)
            putBoolean("9c1e3g5i7k9m1o3q", true)
            putBoolean("5w7y9a1c3e5g7i9k", true)
        }
        // The callback is attached after the arguments are set and before the dialog is shown.
        dialog.callback = callback
        dialog.showSafely(supportFragmentManager, null)
    }

    /**
     * Renders each reading as one node on a timeline. The connecting lines and the dot are tinted
     * by how far the plan's progress has reached.
     */
    inner class PlanDayAdapter : BaseQuickAdapter<PlanItem, BaseViewHolder>(PlanLayoutIds.item_plan_detail) {

        private val normalTintColor by lazy { ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.bg80)) }
        private val finishTintColor by lazy { ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.brand3_6)) }

        private fun isFinished(day: Int, index: Int): Boolean {
            // A day's cur value counts its finished readings, and a reading is done when its index
            // is below that count. With cur = 2, indexes 0 and 1 are finished and index 2 is not.
            // A missing day falls back to -1, so none of its readings are finished.
            return index + 1 <= (planItem?.planEntity?.finish?.get(day)?.cur ?: -1)
        }

        override fun convert(holder: BaseViewHolder, item: PlanItem) {
            val finished = isFinished(item.day, item.index)

            val vLineTop = holder.getView<View>(PlanViewIds.v_line_top)
            val vLineBot = holder.getView<View>(PlanViewIds.v_line_bot)
            val vLineBot2 = holder.getView<View>(PlanViewIds.v_line_bot_first)
            val vDot = holder.getView<View>(PlanViewIds.v_dot)
            val position = getItemPosition(item)
            // The lower line leads to the next row, so it takes the next item's state. The last
            // row has no next item and skips this step.
            if (position + 1 < data.size) {
                val next = data[position + 1]
                vLineBot.backgroundTintList = if (isFinished(next.day, next.index)) finishTintColor else normalTintColor
                vLineBot2.backgroundTintList = vLineBot.backgroundTintList
            }

            vLineTop.backgroundTintList = if (finished) finishTintColor else normalTintColor
            vDot.setBackgroundResource(if (finished) PlanDrawableIds.bg_plan_node2 else PlanDrawableIds.bg_plan_node)

            holder.getView<TextView>(PlanViewIds.tv_day).apply {
                isVisible = item.isFirst
                text = "${item.day}"

                backgroundTintList = if (finished) finishTintColor else normalTintColor
            }

            holder.getView<TextView>(PlanViewIds.tv_title).apply {

                // Verse indexes become a range label. [5] gives "5", [3, 4, 5] gives "3-5", and an
                // empty list leaves only "chapter:".
                val verseRange = when (item.verseIndexes.size) {
                    0 -> ""
                    1 -> item.verseIndexes.first().toInt().toString()
                    else -> "${item.verseIndexes.first().toInt()}-${item.verseIndexes.last().toInt()}"
                }
                setText("${item.bookName.orEmpty()} ${item.chapterIndex}:$verseRange")

                setTextColorRes(if (finished) ColorRes.c6 else ColorRes.i1_4)
            }

            // On a day's first row, the day badge replaces the top line and the dot. vLineBot2
            // stands in for vLineBot there, unless that row is also the day's last.
            vLineTop.isGone = item.isFirst
            vLineBot.isGone = item.isFirst || item.isLast
            vDot.isInvisible = item.isFirst
            vLineBot2.isGone = !(item.isFirst && !item.isLast)
        }
    }

    /**
     * Wraps the lambda that showConfirmDialog passes as its confirm action.
     */
    class DialogCallback(val onConfirm: () -> Unit) : StyledDialog.DialogBase()

    companion object {

        /**
         * Puts the plan id under "DATA", the key that planId reads.
         */
        fun start(context: Context, planId: String) {
            context.startActivity(Intent(context, PlanDetailActivity::class.java).apply { this.putExtra("DATA", planId) })
        }
    }
}
