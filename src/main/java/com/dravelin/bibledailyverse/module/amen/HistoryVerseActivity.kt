/*
 * Screen with two pages of archived content, devotions and gospel/psalm, each held in its own
 * fragment in a ViewPager under a tab bar. setupContent wires the debounced back button, installs
 * the two fragments and binds the magic indicator to the pager. It then builds a CommonNavigator
 * whose adapter makes the two titled tabs and the line indicator.
 */
package com.dravelin.bibledailyverse.module.amen

import android.content.Context
import android.os.Bundle
import app.amen.PagerTabClickListener
import app.ui.BaseBindingActivity
import app.core.ColorRes
import app.core.StringIds
import app.core.StyleRes
import app.dialog.BaseViewBindingFragment
import app.ui2.bindMagicIndicator
import app.ui2.setupFragmentPager
import com.dravelin.bibledailyverse.module.amen.databinding.HistoryVerseActivityBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class HistoryVerseActivity : BaseBindingActivity<HistoryVerseActivityBinding>() {
    override fun setupContent(savedInstanceState: Bundle?) {
        val binding = binding
        binding.backButton.setOnClickListener(
            DebouncedClickListener(
                binding.backButton,
                this@HistoryVerseActivity
            )
        )
        val viewPager = binding.viewPager
        // With only two pages, a limit of 2 keeps both fragments created while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2)
        // The order of this list sets the page indices: 0 is ArchivedAmenFragment and 1 is
        // ArchivedGospelPsalmFragment. getTitleView's index test must follow the same order.
        viewPager.setupFragmentPager(
            this, listOf<BaseViewBindingFragment<*>>(
                ArchivedAmenFragment(),
                ArchivedGospelPsalmFragment()
            )
        )
        val magicIndicator = binding.topBar
        magicIndicator.bindMagicIndicator(viewPager, null)
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, each tab takes its own width instead of the bar being split
        // equally.
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Fixed at 2 to match the pager's fragment list, so changing that list means
                // changing this count too.
                return 2
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(
                    context
                )
                colorTransitionPagerTitleView.setTextSize(18f)
                colorTransitionPagerTitleView.setNormalColor(
                    getColor(ColorRes.t3)
                )
                colorTransitionPagerTitleView.setSelectedColor(
                    getColor(ColorRes.c5)
                )
                // Index 0 gets the devotion title, and every other index gets the gospel/psalm
                // title.
                colorTransitionPagerTitleView.setText(if (index == 0) StringIds.verse_archived_daily_devotion_devotion else StringIds.verse_archived_daily_devotion_gospel_psalm)
                colorTransitionPagerTitleView.setTextAppearance(StyleRes.Merriweather_700)
                // Each tab's listener is given the binding and that tab's own index.
                colorTransitionPagerTitleView.setOnClickListener(
                    PagerTabClickListener(
                        binding, index
                    )
                )
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(1)
                indicator.setColors(
                    getColor(ColorRes.c5)
                )
                return indicator
            }
        })
        magicIndicator.setNavigator(commonNavigator)

    }
}
