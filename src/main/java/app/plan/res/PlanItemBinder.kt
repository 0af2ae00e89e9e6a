/*
 * Binds plan rows in a home list and routes taps on them. convert fills in the cover, title, a
 * finished/total day counter and a check mark whose icon and tint depend on whether today's
 * reading is done. A tap opens the reader at the plan's latest day, asks first when today's
 * reading is already done, or opens the plan detail screen when there is nothing to resume.
 */
package app.plan.res

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dravelin.bibledailyverse.plan.databinding.ItemHomePlanBinding
import app.core.CommonDialog
import app.core.StringIds
import analytics.PlanEvent
import app.ui2.dpToPx
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import app.util2.CommonUtils
import app.util2.ImgUtils

internal class PlanItemBinder :
    QuickViewBindingItemBinder<PlanCategoryWrapper, ItemHomePlanBinding>() {

    /**
     * Tint for the outline check mark shown while today's reading is pending; it is created on
     * first use.
     */
    private val unfinishedTint by lazy { ColorStateList.valueOf(0xFFB274E0.toInt()) }
    private val finishedTint by lazy { ColorStateList.valueOf(Color.WHITE) }

    override fun convert(
        holder: BinderVBHolder<ItemHomePlanBinding>,
        data: PlanCategoryWrapper
    ) {
        val binding = holder.viewBinding
        val layoutParams = binding.containerView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first row sits flush at the top; every other row gets 12dp of spacing.
        layoutParams.topMargin = if (data.isFirst) 0 else 12.dpToPx()
        binding.containerView.layoutParams = layoutParams
        val item = data.planCategoryItem
        ImgUtils.loadInto(binding.ivCover, item.imageUrl)
        binding.tvTitle.text = item.title
        val entity = item.planEntity
        // For example, 3 finished of 30 days shows 3/30 followed by the days label; with no
        // planEntity the count is 0.
        binding.tvDay.text = "${entity?.finishDayCount ?: 0}/${item.dayPlans.size}${context.getString(
            StringIds.plan_detail_days)}"
        val ivFinish = binding.ivFinish
        if (item.planEntity != null) {
            ivFinish.visibility = View.VISIBLE
            if (item.planEntity?.isTodayFinish() == true) {
                ivFinish.setImageResource(PlanDrawableIds.svg_solid_check_mark)
                ivFinish.imageTintList = finishedTint
            } else {
                ivFinish.setImageResource(PlanDrawableIds.svg_solid_check_mark_line)
                ivFinish.imageTintList = unfinishedTint
            }
        } else {
            ivFinish.visibility = View.GONE
        }
    }

    override fun onChildClick(
        holder: BinderVBHolder<ItemHomePlanBinding>,
        view: View,
        data: PlanCategoryWrapper,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        val action = { readAgain: Boolean ->
            openPlan(data.planCategoryItem, readAgain)
        }
        val entity = data.planCategoryItem.planEntity
        // When today's reading is already done, confirming the dialog reopens the plan as a
        // read-again. The method returns either way, so this branch never opens the plan directly.
        if (entity != null && entity.isTodayFinish()) {
            val activity = CommonUtils.helpers.findActivity(context)
            if (activity is FragmentActivity) {
                CommonDialog.newFromResources(
                    StringIds.plan_detail_read_again,
                    ActionWrapper { action(true) },
                    StringIds.plan_detail_read_again_no,
                    StringIds.plan_detail_read_again_ok
                ).showSafely(activity.supportFragmentManager, null)
            }
            return
        }
        action(false)
    }

    init {
        // Registers the row container so that taps on it reach onChildClick.
        addChildClickViewIds(PlanViewIds.cl_item)
    }

    /**
     * A started plan opens its latest day in the reader (a reading again of a finished day does not
     * count as progress); a recommended plan opens its detail on the Plan tab.
     */
    private fun openPlan(category: PlanCategoryItem, readAgain: Boolean) {
        val dayPlan = category.getLatestDay()
        // A started plan with no latest day, such as one whose days were all finished before
        // today, also falls through to the detail screen.
        if (category.planEntity != null && dayPlan != null) {
            if (!readAgain) PlanEvent(category.id, PlanEvent.PlanAction.START_TODAY, day = dayPlan.day).logEvent()
            // planItems is dereferenced with !!, so parse must have filled it before a tap
            // arrives. readAgain true is passed on as firstReading false.
            PlanModule.moduleBinder.showBibleData(context, PlanBibleData(category.id, category.title, dayPlan.day,
                ArrayList(dayPlan.planItems!!.map { PlanBibleData.Item(it.bookId, it.chapterIndex, ArrayList(it.verseIndexes)) }), firstReading = !readAgain))
        } else {
            PlanDetailActivity.start(context, category.id)
            PlanModule.moduleBinder.onPlanChanged()
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemHomePlanBinding {
        return ItemHomePlanBinding.inflate(layoutInflater, parent, false)
    }

}
