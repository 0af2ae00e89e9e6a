/*
 * Draws one bottom-navigation tab, an icon and a title, from its NavTab. The navigator calls
 * onSelected and onDeselected on it, and it forwards the index to callbacks supplied by its
 * creator. Swipe progress callbacks are ignored, so a tab changes only on a full selection or
 * deselection.
 */
package app.home

import android.content.Context
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.dravelin.bibledailyverse.bible.databinding.ItemMainNavBinding

import app.core.ColorRes
import app.ui2.ViewBindingDelegate
import app.ui2.setTextColorRes

import java.util.Calendar
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TabView(
    context: Context,
    private val tab: NavTab,
    private val onTabSelected: (Int) -> Unit,
    private val onDeselected: (Int) -> Unit
) : LinearLayout(context),
    IPagerTitleView {

    /**
     * The layout is inflated through ViewBindingDelegate with this view as the host.
     */
    val binding: ItemMainNavBinding by ViewBindingDelegate(ItemMainNavBinding::class.java, this)

    init {
        // Icon and color are not set here, so the first onSelected or onDeselected call gives the
        // tab its look.
        binding.tvTitle.text = context.getText(tab.titleRes)
        if (tab == NavTab.PLAN) {
            // the plan tab shows today's day of the month
            val tvNum = binding.tvNum
            tvNum.isVisible = true
            // Read once when the view is built. On the 7th it shows "7".
            tvNum.text = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        }
    }

    /**
     * Shows the default icon and the inactive title color, then tells the owner which index lost
     * selection.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        binding.ivIcon.setImageResource(tab.defIconRes)
        binding.tvTitle.setTextColorRes(ColorRes.i1_3)
        onDeselected.invoke(index)
    }

    /**
     * Mirror of onDeselected, with the selected icon and the accent color.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        binding.ivIcon.setImageResource(tab.selIconRes)
        binding.tvTitle.setTextColorRes(ColorRes.c5)
        onTabSelected.invoke(index)
    }

    /**
     * Empty on purpose: the tab does not change while a swipe is in progress.
     */
    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
    }
}
