/*
 * Inset getter that returns the status-bar top inset in pixels and ignores the view and the
 * recorded state.
 */
package app.ui2

import android.view.View
import androidx.core.view.WindowInsetsCompat

class TopInsetGetter : Function3<View, WindowInsetsCompat, ItemViewState, Int> {
    override fun invoke(view: View, wic: WindowInsetsCompat, state: ItemViewState): Int {
        return wic.getInsets(WindowInsetsCompat.Type.statusBars()).top
    }
}
