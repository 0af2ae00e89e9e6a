/*
 * Attaches the Today fragment's home adapter to the list in its layout binding, for use as a
 * three-argument callback whose view, binder and state arguments it ignores.
 */
package app.home

import android.view.View

import com.dravelin.bibledailyverse.bible.databinding.FragmentTodayBinding
import com.dravelin.bibledailyverse.bible.home.TodayFragment

import kotlin.Unit

import app.ui2.ItemViewState
import app.view.ViewHolderBinder

class AdapterBinder(private val binding: FragmentTodayBinding,private val fragment: TodayFragment) : (View, ViewHolderBinder, ItemViewState) -> Unit {
    override fun invoke(v: View, b: ViewHolderBinder, s: ItemViewState) {
        // Reads fragment.homeAdapter at call time, so the list gets whatever adapter the fragment
        // holds when this runs.
        binding.list.adapter = fragment.homeAdapter
    }
}
