/*
 * Attach-state listener for a native ad container. On attach it runs the scroll-listener
 * registrar, and on detach it runs the onDetach callback. After either one, it recomputes
 * visibility through AdViewRegistry.isViewVisible and reports it.
 */
package ad

import android.view.View
import androidx.lifecycle.Lifecycle
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer

internal class AdVisibilityListener(
    private val onAttach: ScrollListenerRegistrar,
    private val onVisibilityChanged: (Boolean, Boolean) -> Unit,
    private val adContainer: NativeAdContainer,
    private val lifecycle: Lifecycle,
    private val onDetach: () -> Unit,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        onAttach.invoke()
        val isVisible = AdViewRegistry.isViewVisible(
            adContainer,
            lifecycle,
        )
        // This listener always passes false as the second argument.
        onVisibilityChanged.invoke(
            isVisible,
            false,
        )
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Cleanup runs before visibility is rechecked.
        onDetach.invoke()
        val isVisible = AdViewRegistry.isViewVisible(
            adContainer,
            lifecycle,
        )
        onVisibilityChanged.invoke(
            isVisible,
            false,
        )
    }
}
