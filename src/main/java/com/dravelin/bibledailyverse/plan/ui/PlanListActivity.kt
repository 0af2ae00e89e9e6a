/*
 * Lists the reading plans of one category, passed in through the start intent. The category string
 * serves both as the top-bar title and as the key for PlanVm.queryByType. The query result fills a
 * BaseQuickAdapter, and tapping a row opens PlanDetailActivity with that row's id.
 */
package com.dravelin.bibledailyverse.plan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks.PlanListClickHandler
import app.core.ColorRes
import app.core.StringIds
import app.ids.ClickTimeResIds
import app.plan.res.PlanCategoryItem
import app.plan.res.PlanLayoutIds
import app.plan.res.PlanViewIds
import app.plan.vm.PlanVm
import app.ui.BaseBindingActivity
import app.ui2.applyInsetsAction
import app.ui2.applyMargin
import app.util2.ImgUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.plan.databinding.ActivityPlanListBinding
import kotlinx.coroutines.launch

class PlanListActivity : BaseBindingActivity<ActivityPlanListBinding>() {

    val viewModel: PlanVm by viewModels()

    /**
     * Lazy because the intent is not yet attached when the activity's fields are initialised;
     * falls back to an empty string when the extra is missing.
     */
    val categoryLazy = lazy { intent.getStringExtra(KEY_CATEGORY) ?: "" }

    /**
     * position indexes the adapter's current data, so the id comes from the list last passed to
     * setList.
     */
    val adapterLazy = lazy { PlanListAdapter().apply { setOnItemClickListener { _, _, position -> PlanDetailActivity.start(this@PlanListActivity, data[position].id) } } }

    companion object {
        private const val KEY_CATEGORY = "KEY_CATEGORY"

        fun start(context: Context, category: String) {
            val intent = Intent(context, PlanListActivity::class.java).putExtra(KEY_CATEGORY, category)
            context.startActivity(intent)
        }
    }

    /**
     * Inner so convert can call the activity's getString.
     */
    inner  class PlanListAdapter : BaseQuickAdapter<PlanCategoryItem, BaseViewHolder>(
        PlanLayoutIds.item_plan_list,
        null
    ) {

        override fun convert(holder: BaseViewHolder, item: PlanCategoryItem) {

            holder.setText(PlanViewIds.tv_title, item.title)
            holder.setText(
                PlanViewIds.tv_day,
                "${item.dayPlans.size}${getString(StringIds.plan_detail_days)}"
            )

            ImgUtils.loadInto(
                holder.getView<ImageView>(PlanViewIds.iv_cover),
                item.imageUrl
            )
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        val b = binding

        b.llTopBar.apply {
            root.applyMargin()
            root.setBackgroundResource(ColorRes.c1)
            val backView = ivBack
            // ignore clicks within 600 ms of the last handled one
            backView.setOnClickListener {
                val lastClick = backView.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                // The stamp is written only after a handled click, so a missing tag counts as 0
                // and the first click always passes.
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                finish()
                backView.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }
            title.text  = categoryLazy.value
        }

        b.recyclerView.apply {
            applyInsetsAction(
                PlanListClickHandler(this@PlanListActivity, 0)
            )
            adapter = adapterLazy.value
        }


        // queryByType suspends, so the list stays empty until it returns; setList then replaces
        // whatever the adapter held.
        lifecycleScope.launch {
            adapterLazy.value.setList(viewModel.queryByType(categoryLazy.value))
        }
    }



}
