package app.ui2

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Readies MainActivity's bottom bar for the edge-to-edge window: the bar keeps clear of the
 * navigation bar by padding its bottom with the navigation-bar inset.
 */
fun MagicIndicator.initIndicator() {
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
