package app.home

import android.content.Context

import androidx.viewpager2.widget.ViewPager2

import com.dravelin.bibledailyverse.bible.home.MainActivity

import app.callback.DeselectCallback
import app.listener.PageClickListener
import app.search.topic.CallbackDispatcher
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Builds one TabView per NavTab in list order; the tab count always equals items.size.
 */
class TabPagerAdapter(private val items: List<NavTab>,private val activity: MainActivity,private val pager: ViewPager2) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return items.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val it = items[index]
        val view = TabView(context , it, CallbackDispatcher(activity, 2), DeselectCallback(activity, 4))
        // The click listener keeps the tab's own index, so a click moves the pager to that page.
        view.setOnClickListener(PageClickListener(index, pager))
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
