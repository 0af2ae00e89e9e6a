/*
 * Called with a view, a WindowInsetsCompat (aliased here as ViewHolderBinder), an ItemViewState
 * and an int. It uses only the int, which ColorMapper turns into the colour of a spacer footer
 * added to the bookmark adapter. Each call adds one more footer, and none is removed here.
 */
package app.bible.lists

import android.view.View
import app.bible.lists.BibleMarkListFragment.MarkAdapter
import app.ui2.ColorMapper
import app.ui2.ItemViewState
import app.util2.CommonUtils
import androidx.core.view.WindowInsetsCompat as ViewHolderBinder

class MarkItemActionHandler(private val fragment: BibleMarkListFragment) : Function4<View, ViewHolderBinder, ItemViewState, Int, Unit> {
    override operator fun invoke(
        view: View,
        holder: ViewHolderBinder,
        itemViewState: ItemViewState,
        mark: Int
    ) {
        val adapter = fragment.adapter as MarkAdapter
        val context = fragment.requireContext()
        adapter.addFooterView(CommonUtils.Helpers.createSpacerView(context, ColorMapper.map(mark)))
    }
}
