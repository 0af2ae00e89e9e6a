package app.ui2

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseBindingActivity
import net.lucode.hackware.magicindicator.MagicIndicator

/** Passes each page event of the pager to the indicator's navigator, then to callback. */
fun MagicIndicator.bindMagicIndicator(viewPager2: ViewPager2, callback: ViewPager2.OnPageChangeCallback?) {
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            navigator?.onPageSelected(position)
            callback?.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            callback?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            navigator?.onPageScrollStateChanged(state)
            callback?.onPageScrollStateChanged(state)
        }
    })
}

fun ViewPager2.setupFragmentPager(activity: BaseBindingActivity<*>, fragments: List<Fragment>) {
    isUserInputEnabled = true
    adapter = FragmentListAdapter(activity, fragments)
}
