/*
 * Insets callback shared by the plan list screen and the Bible note list fragment, where caseIndex
 * picks the host whose adapter gets a new footer spacer sized from ColorMapper's mapping of pos.
 * The view, insets and item state are ignored, and Unit is returned to fit the four-argument
 * function type.
 */
package app.callbacks

import android.view.View
import com.dravelin.bibledailyverse.plan.ui.PlanListActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteListFragment
import androidx.core.view.WindowInsetsCompat
import app.ui2.ItemViewState
import app.util2.CommonUtils
import app.ui2.ColorMapper

class PlanListClickHandler(
    val target: Any,
    val caseIndex: Int
) : (View, WindowInsetsCompat, ItemViewState, Int) -> Any {

    override fun invoke(
        view: View,
        binder: WindowInsetsCompat,
        item: ItemViewState,
        pos: Int
    ): Any {
        when (caseIndex) {
            0 -> {
                val activity = target as PlanListActivity
                val value = activity.adapterLazy.value
                val d = ColorMapper.map(pos)
                value.setFooterView(CommonUtils.helpers.createSpacerView(activity, d, true))
            }
            else -> {
                val fragment = target as BibleNoteListFragment
                val value = fragment.adapter
                val context = fragment.requireContext()
                val d = ColorMapper.map(pos)
                // Unlike case 0, the spacer helper is called without the trailing true argument.
                value.setFooterView(CommonUtils.helpers.createSpacerView(context, d))
            }
        }
        return Unit
    }
}
