/*
 * Insets callback that pulls the Amen container up by its own height through a negative bottom
 * margin. It applies the margin at once when the container has a settled layout; otherwise it
 * registers a layout-change listener.
 */
package app.amen

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.ui2.ItemViewState
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import com.dravelin.bibledailyverse.module.amen.databinding.AmenActivityBinding

class AmenInsetsHandler : (View, WindowInsetsCompat, ItemViewState) -> Unit {
    val binding: AmenActivityBinding


    override fun invoke(
        view: View, windowInsetsCompat: WindowInsetsCompat, oriViewInfo: ItemViewState,

        ) {

        val u = this.binding
        val container = u.amenContainer

        // The height is only reliable after layout with no pass pending, so a stale or zero height
        // is never written as the margin.
        if (container.isLaidOut && !container.isLayoutRequested) {
            val layoutParams = (container.getLayoutParams() as ViewGroup.MarginLayoutParams)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                -container.getHeight()
            )

            container.setLayoutParams(layoutParams)
        } else {

            // AmenActivity.ContainerLayoutListener gets the binding and is called by the view once
            // its layout changes.
            container.addOnLayoutChangeListener(AmenActivity.ContainerLayoutListener(u))
        }

    }

    constructor(u: AmenActivityBinding) {
        binding = u

    }
}
