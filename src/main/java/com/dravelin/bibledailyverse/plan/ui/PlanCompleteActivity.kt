/*
 * Shows the completed plans as a list and closes itself when that list becomes empty. The list
 * comes from the plan DAO's observeAll() wrapped in PlanListFlow2 and reaches PlanCompleteAdapter
 * only while the activity is resumed. Tapping a row opens PlanDetailActivity with that row's id as
 * the "DATA" extra, and the back arrow finishes the activity behind a click debounce.
 */
package com.dravelin.bibledailyverse.plan.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.callbacks.PlanCompleteListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.plan.databinding.ActivityPlanListBinding
import app.core.ColorRes
import app.core.StringIds
import app.ids.ClickTimeResIds
import app.util2.ImgUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.plan.res.PlanCategoryItem
import app.plan.res.PlanLayoutIds
import app.plan.res.PlanViewIds
import app.ui.BaseBindingActivity
import app.plan.vm.PlanListFlow2
import app.plan.vm.PlanVm
import app.ui2.applyInsetsAction
import app.ui2.applyMargin
import android.content.Intent

class PlanCompleteActivity : BaseBindingActivity<ActivityPlanListBinding>() {

    private val pviewModel by viewModels<PlanVm>()

    val adapterLazy = lazy {
        PlanCompleteAdapter().apply {
            // position indexes the adapter's current data, so the id comes from the list last
            // passed to setList.
            setOnItemClickListener { _, _, position ->
                startActivity(Intent(this@PlanCompleteActivity, PlanDetailActivity::class.java).putExtra("DATA", data[position].id))
            }
        }
    }
    private val adapter by adapterLazy

    override fun initView(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Creates the view model before the plan list is read
            pviewModel
            PlanListFlow2(PlanVm.getRepository().planDao().observeAll())
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest {
                    // A null emission is ignored; an empty list is still set before the activity
                    // finishes, so having no completed plans leaves nothing to show.
                    it?.let {
                        adapter.setList(it)
                        if (it.isEmpty()) {
                            finish()
                        }
                    }
                }
        }
        binding.run {
            llTopBar.root.applyMargin()
            llTopBar.root.setBackgroundResource(ColorRes.c1)
            val ivBack = llTopBar.ivBack
            ivBack.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Ignores clicks that come within 600 ms of the last handled one
                    val lastClickTime = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                        return
                    }
                    finish()
                    // The time lives in a view tag keyed by ClickTimeResIds.lastClickTime, so it
                    // lasts as long as the button view does.
                    ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
                }
            })
            llTopBar.title.text = getString(StringIds.plan_detail_completed_plan)
            recyclerView.applyInsetsAction(PlanCompleteListener(this@PlanCompleteActivity))
            recyclerView.adapter = adapter
        }
    }

    /**
     * Inner so convert() can call the activity's getString for the day suffix.
     */
    inner class PlanCompleteAdapter :
        BaseQuickAdapter<PlanCategoryItem, BaseViewHolder>(PlanLayoutIds.item_plan_complete) {
        override fun convert(holder: BaseViewHolder, item: PlanCategoryItem) {
            holder.setText(PlanViewIds.tv_title, item.title)
            // The number is the size of dayPlans with the suffix appended directly, so 30 entries
            // gives "30" followed by the localized days text.
            holder.setText(
                PlanViewIds.tv_day, item.dayPlans.size.toString() +
                        getString(StringIds.plan_detail_days)
            )
            ImgUtils.loadInto(holder.getView<ImageView>(PlanViewIds.iv_cover), item.imageUrl)
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }


}
