package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** A view's own height, paddings and margins, as they were before any insets were applied. */
class ItemViewState(
    val height: Int?,
    val paddingTop: Int,
    val paddingBottom: Int,
    val marginTop: Int,
    val marginBottom: Int,
)

/**
 * Calls action with the view, the insets, the view's original state and the navigation-bar inset
 * each time insets arrive (lists use it to add a footer as tall as the navigation bar).
 */
fun View.applyInsetsAction(action: (View, WindowInsetsCompat, ItemViewState, Int) -> Any) {
    val margins = layoutParams as? ViewGroup.MarginLayoutParams
    val state = ItemViewState(layoutParams?.height, paddingTop, paddingBottom, margins?.topMargin ?: 0, margins?.bottomMargin ?: 0)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        action(view, insets, state, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
