/*
 * Feeds a ViewPager2 through a fragment's child fragment manager; with looping on and two or more
 * pages it reports a near-endless count and wraps each position onto the page list.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class LoopingFragmentAdapter(
    fragment: Fragment,
    private val pages: ArrayList<Fragment>,
    private val loop: Boolean
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount(): Int {
        // Infinite scroll
        return if (loop && pages.size > 1) Integer.MAX_VALUE else pages.size
    }

    override fun createFragment(pos: Int): Fragment {
        val refPos = if (!pages.isEmpty()) {
            // Example: with three pages, position 7 gives (7 + 3) % 3 = 1.
            if(loop) {
                (pos + pages.size) % pages.size     //remainder of position
            }
            else pos
        } else {
            0
        }
        return pages[refPos]
    }
}
