/*
 * Builds the MagicIndicator tabs for the main screen's bottom navigation. Each NavTab becomes a
 * TabView at the same index as its ViewPager2 page. Tapping a tab moves the pager, and the TabView
 * selection callbacks change the activity's quiz button background.
 */
package app.home

import android.content.Context

import androidx.viewpager2.widget.ViewPager2

import com.dravelin.bibledailyverse.bible.home.MainActivity

import app.core.DrawableRes
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The items list is expected to follow the pager's page order, because list indices are used
 * directly as page numbers.
 */
class TabPagerAdapter(private val items: List<NavTab>,private val activity: MainActivity,private val pager: ViewPager2) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return items.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val it = items[index]
        // The quiz button is highlighted while the QUIZ tab is selected.
        val view = TabView(context , it, { tab -> if (tab == NavTab.QUIZ.ordinal) activity.binding.btnQuiz.setBackgroundResource(DrawableRes.ripple_r200_c5) },
            { tab -> if (tab == NavTab.QUIZ.ordinal) activity.binding.btnQuiz.setBackgroundResource(DrawableRes.ripple_r200) })
        // The false argument switches pages at once, with no smooth scroll through the pages in
        // between.
        view.setOnClickListener { pager.setCurrentItem(index, false) }
        return view
    }

    /**
     * Returning null means no indicator is drawn under the titles, and selection shows only
     * through TabView's icon and color.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
