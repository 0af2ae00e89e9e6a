/*
 * Bottom-edge counterpart that adds an inset offset to a base bottom padding, and to the height
 * when one is given, then calls an optional follow-up with the view, insets and state.
 */
package app.ui2

import android.view.View
import androidx.core.view.WindowInsetsCompat

class LayoutSizeBottomAction(
    private val height: Int?,
    private val view: View,
    private val offset: Int,
    private val paddingOffset: Int,
    private val action: Function3<View, WindowInsetsCompat, ItemViewState, *>?,
    private val insets: WindowInsetsCompat,
    private val paddings: ItemViewState
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        if (height != null) {
            val lp = view.layoutParams
            lp.height = height + offset
            view.layoutParams = lp
        }
        // Example: base padding 8 and offset 48 give a bottom padding of 56, and the other sides
        // stay as they are.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            offset + paddingOffset
        )
        action?.invoke(view, insets, paddings)
    }
}
