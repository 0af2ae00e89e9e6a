package app.callbacks

import android.view.View
import com.dravelin.bibledailyverse.plan.ui.PlanCompleteActivity
import t0.p0_2
import app.ui2.ItemViewState
import app.util2.CommonUtils
import app.ui2.ColorMapper
import p7.o_2

class PlanCompleteListener(
    private val activity: PlanCompleteActivity
) : (View, p0_2, ItemViewState, Int) -> Any {

    override fun invoke(
        view: View,
        binder: p0_2,
        item: ItemViewState,
        pos: Int
    ): Any {
        // The adapter is created lazily on its first access here.
        val value = activity.adapterLazy.value
        // The footer color comes from the item position, so it is rebuilt on every call.
        val d = ColorMapper.map(pos)
        o_2.J(value, CommonUtils.createFooter(activity, d, true), 6)
        return Unit
    }
}
