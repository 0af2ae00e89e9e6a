/*
 * Deferred update that sets a view's top margin to a base margin plus an inset offset, then calls
 * an optional follow-up action.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

class MarginAction(
    private val view: View,
    private val action: Function3<View, WindowInsetsCompat, ItemViewState, *>?,
    private val insets: WindowInsetsCompat,
    private val paddings: ItemViewState,
    private val topMargin: Int,
    private val marginOffset: Int
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val layout = view.layoutParams
        if (layout is ViewGroup.MarginLayoutParams) {
            // A topMargin of 0 or less falls back to the recorded margin; example: recorded 8 and
            // offset 24 give 32.
            val zeroMargin = if (topMargin <= 0) paddings.topMargin else topMargin
            val params = layout
            val margin = zeroMargin + marginOffset
            params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin)
        }
        view.run { layoutParams = layout }
        action?.invoke(view, insets, paddings)
    }
}
