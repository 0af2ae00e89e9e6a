package app.ui2

import androidx.core.view.updatePadding
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Readies MainActivity's bottom bar for the edge-to-edge window: the bar keeps clear of the
 * navigation bar by padding its bottom with the navigation-bar inset.
 */
fun MagicIndicator.initIndicator() {
    applyInsetsAction { view, _, state, navBar -> view.updatePadding(bottom = state.paddingBottom + navBar) }
}
