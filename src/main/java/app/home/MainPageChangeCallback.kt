/*
 * Changes the ViewPager's bottom constraint when the selected page changes, so the Bible page runs
 * to the bottom of the parent while other pages stop above the bottom bar.
 */
package app.home

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.dravelin.bibledailyverse.bible.home.MainActivity

class MainPageChangeCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val binding = activity.binding
        val cls = binding.vp.layoutParams as ConstraintLayout.LayoutParams
        if (position == MainTabs.BIBLE_TAB_INDEX) {
            // Here 0 is ConstraintLayout's parent id and -1 clears the constraint, so the pager is
            // anchored to the parent bottom only.
            cls.bottomToBottom = 0
            cls.bottomToTop = -1
        } else {
            cls.bottomToBottom = -1
            cls.bottomToTop = binding.bottomBar.id
        }
        // Assigning the params back makes the pager lay out again with the new constraint.
        binding.vp.layoutParams = cls
    }
}
