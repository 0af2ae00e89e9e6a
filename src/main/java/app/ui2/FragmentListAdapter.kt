/*
 * Serves a fixed list of fragments to a ViewPager2 and uses each fragment's hash code as its
 * stable item id, so getItemId and containsItem agree on which pages exist.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.ui.BaseBindingActivity

class FragmentListAdapter(activity: BaseBindingActivity<*>, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return this.fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any{it.hashCode().toLong() == itemId}
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
