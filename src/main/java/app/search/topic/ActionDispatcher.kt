/*
 * Sets a spacer view as the footer of a list adapter, and the value of kind decides which adapter.
 * Kind 0 treats the target as the search screen and uses its result adapter. Any other kind treats
 * the target as the history list fragment. The spacer height comes from the index argument; the
 * view, insets and state arguments are not read.
 */
package app.search.topic

import android.view.View
import app.bible.lists.BibleHistoryListFragment
import app.ui2.ItemViewState
import app.ui2.toSpacerHeight
import app.util.function.Function4
import app.util2.CommonUtils
import com.dravelin.bibledailyverse.search.SearchActivity
import androidx.core.view.WindowInsetsCompat

class ActionDispatcher(
    private val target: Any,
    private val kind: Int
) : Function4<View, WindowInsetsCompat, ItemViewState, Int, Any> {
    override fun invoke(
        view: View,
        insets: WindowInsetsCompat,
        state: ItemViewState,
        index: Int
    ): Any {
        when (kind) {
            // Kind 0 uses the search activity itself as the context and passes an extra true flag
            // to the spacer helper.
            0 -> {
                val searchActivity = target as SearchActivity
                val adapter = searchActivity.resultAdapter
                adapter.setFooterView(
                    CommonUtils.helpers.createSpacerView(
                        searchActivity,
                        index.toSpacerHeight(),
                        true
                    )
                )
            }
            else -> {
                // Every kind other than 0 comes here, negative values included. The fragment must
                // be attached, because requireContext throws otherwise.
                val fragment = target as BibleHistoryListFragment
                val adapter = fragment.adapter
                adapter.setFooterView(
                    CommonUtils.helpers.createFixedSpacerView(
                        fragment.requireContext(),
                        index.toSpacerHeight()
                    )
                )
            }
        }
        // Every kind returns Unit, so callers get no value from this.
        return Unit
    }
}
