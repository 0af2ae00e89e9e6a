package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls action with the view, the insets, the view's own height, paddings and margins, and the
 * status-bar inset, each time insets arrive.
 */
fun View.applyInsetsHandler(action: (View, WindowInsetsCompat, ItemViewState, Int) -> Unit) {
    val margins = layoutParams as? ViewGroup.MarginLayoutParams
    val state = ItemViewState(layoutParams?.height, paddingTop, paddingBottom, margins?.topMargin ?: 0, margins?.bottomMargin ?: 0)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        action(view, insets, state, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
