/*
 * Insets callback for the plan completion screen that replaces its adapter's footer with a spacer
 * view sized from ColorMapper's mapping of pos; the view, insets and item state go unused.
 */
package app.callbacks

import android.view.View
import com.dravelin.bibledailyverse.plan.ui.PlanCompleteActivity
import androidx.core.view.WindowInsetsCompat
import app.ui2.ItemViewState
import app.util2.CommonUtils
import app.ui2.ColorMapper

class PlanCompleteListener(
    private val activity: PlanCompleteActivity
) : (View, WindowInsetsCompat, ItemViewState, Int) -> Any {

    override fun invoke(
        view: View,
        binder: WindowInsetsCompat,
        item: ItemViewState,
        pos: Int
    ): Any {
        val value = activity.adapterLazy.value
        val d = ColorMapper.map(pos)
        // The trailing true is also passed in the plan list case, but not in the note list case.
        value.setFooterView(CommonUtils.helpers.createSpacerView(activity, d, true))
        return Unit
    }
}
