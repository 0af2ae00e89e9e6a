package com.dravelin.bibledailyverse

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.plan.res.PlanCategoryItem
import app.plan.res.PlanViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import app.home.NavTab
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.PlanFragment

/** The Plan tab of the running app (launcher, splash, main screen, its Plan page) and the screens it starts. */
object PlanTab {
    lateinit var main: FragmentActivity

    /** Starts the app and shows the Plan tab, once its list is filled. */
    fun open(): PlanFragment {
        main = AppHost.mainScreen()
        main.findViewById<ViewPager2>(R.id.vp).setCurrentItem(NavTab.PLAN.ordinal, false)
        AppHost.idle()
        val fragment = main.supportFragmentManager.findFragmentByTag("f${NavTab.PLAN.ordinal}") as PlanFragment
        awaitUntil { (fragment.binding!!.recyclerView.adapter as? PlanFragment.PlanAdapter)?.data?.any { it.type == PlanFragment.ItemType.CATEGORY } == true }
        return fragment
    }

    /** The rows of the tab's list. */
    fun rows(fragment: PlanFragment) = fragment.binding!!.recyclerView.adapter as PlanFragment.PlanAdapter

    /** Starts the activity the app asked for last, as the system would. */
    fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens a plan's detail from the tab: the plan's card in its category's row. */
    fun openPlan(fragment: PlanFragment, category: String, title: String): PlanDetailActivity {
        val row = rows(fragment).data.indexOfFirst { it.type == PlanFragment.ItemType.CATEGORY && (it.data as Map.Entry<*, *>).key == category }
        val list = fragment.binding!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        @Suppress("UNCHECKED_CAST")
        val plans = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(PlanViewIds.rv)
            .adapter as BaseQuickAdapter<PlanCategoryItem, *>
        AppHost.idle()
        plans.getOnItemClickListener()!!.onItemClick(plans, list, plans.data.indexOfFirst { it.title == title })
        return next(PlanDetailActivity::class.java)
    }
}
