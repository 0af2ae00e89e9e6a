package com.dravelin.bibledailyverse

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.plan.res.PlanCategoryItem
import app.plan.res.PlanViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import app.home.NavTab
import unnamed.PlanFragment

/** The Plan tab of the running app (launcher, splash, main screen, its Plan page) and the screens it starts. */
object PlanTab {
    lateinit var main: FragmentActivity

    /** Starts the app and shows the Plan tab, once its list is filled. */
    fun open(): PlanFragment {
        main = AppHost.mainScreen()
        val fragment: PlanFragment = AppHost.page(main, NavTab.PLAN)
        awaitUntil { (fragment.binding!!.recyclerView.adapter as? PlanFragment.PlanAdapter)?.data?.any { it.type == PlanFragment.ItemType.CATEGORY } == true }
        return fragment
    }

    /** The rows of the tab's list. */
    fun rows(fragment: PlanFragment) = fragment.binding!!.recyclerView.adapter as PlanFragment.PlanAdapter

    /** Opens a plan's detail from the tab: the plan's card in its category's row. */
    fun openPlan(fragment: PlanFragment, category: String, title: String): PlanDetailActivity {
        val row = rows(fragment).data.indexOfFirst { it.type == PlanFragment.ItemType.CATEGORY && (it.data as Map.Entry<*, *>).key == category }
        val list = fragment.binding!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val cards = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(PlanViewIds.rv)
        @Suppress("UNCHECKED_CAST")
        val plans = cards.adapter as BaseQuickAdapter<PlanCategoryItem, *>
        AppHost.idle()
        cards.tapRow(plans.headerLayoutCount + plans.data.indexOfFirst { it.title == title })
        return AppHost.next(PlanDetailActivity::class.java)
    }
}
