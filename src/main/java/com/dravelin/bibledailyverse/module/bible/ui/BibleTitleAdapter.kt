/*
 * Builds the tab strip for a common navigator: one title view per entry in titles, plus a single
 * line indicator under the selected tab. getCount reports titles.size, so the navigator asks for
 * title views at positions 0 through size minus 1. Each title view shows its tab's string resource
 * and shifts between an unselected and a selected color. A tap hands the title's position and the
 * shared pager to PageScrollClickListener.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import app.core.ColorRes
import app.core.StyleRes
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator as LineIndicatorView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView
import app.bible.lists.PageScrollClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView as ColorTitleView
import app.ui2.ColorMapper

class BibleTitleAdapter(
    private val titles: List<ChooseBibleActivity.Tab>,
    private val activity: ChooseBibleActivity,
    private val pager: ViewPager2
) : NavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): PagerIndicator {
        // A single indicator is shared by the whole strip, drawn as a 2 dp-tall line in the same
        // color that selected titles use.
        val linePagerIndicator = LineIndicatorView(context)
        linePagerIndicator.setLineHeight(ColorMapper.dp(2).toFloat())
        linePagerIndicator.setColors(context.getColor(ColorRes.c5))
        return linePagerIndicator
    }

    override fun getTitleView(context: Context, position: Int): PagerTitleView {
        val colorTransitionPagerTitleView = ColorTitleView(context)
        // The position comes straight from the navigator and indexes titles without a bounds
        // check, which relies on getCount returning titles.size.
        colorTransitionPagerTitleView.setText(activity.getString(titles[position].titleRes))
        colorTransitionPagerTitleView.setTextSize(16f)
        // The text size is set before setTextAppearance, so it applies only if the
        // Merriweather_700 style defines no text size of its own.
        colorTransitionPagerTitleView.setTextAppearance(StyleRes.Merriweather_700)
        colorTransitionPagerTitleView.setNormalColor(activity.getColor(ColorRes.t3))
        colorTransitionPagerTitleView.setSelectedColor(activity.getColor(ColorRes.c5))
        // Each title gets its own listener that captures its position, so a tap targets that exact
        // page of pager.
        colorTransitionPagerTitleView.setOnClickListener(PageScrollClickListener(position, pager))
        return colorTransitionPagerTitleView
    }
}
