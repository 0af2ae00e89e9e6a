/*
 * Disposal callback for one ad view: runs preDispose, unregisters the attach-state listener and
 * the lifecycle observer stored under viewKey in AdViewRegistry, then runs postDispose.
 */
package ad

import androidx.lifecycle.Lifecycle
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer

internal class AdViewDisposer(
    private val preDispose: () -> Unit,
    private val viewKey: String,
    private val postDispose: () -> Unit,
    private val adView: NativeAdContainer,
    private val lifecycle: Lifecycle,
) : (AdLifecycleObserver) -> Unit {
    override fun invoke(observer: AdLifecycleObserver) {
        preDispose.invoke()
        // Entries that were already removed are skipped.
        AdViewRegistry.attachListeners.remove(viewKey)?.let { adView.removeOnAttachStateChangeListener(it) }
        AdViewRegistry.observers.remove(viewKey)?.let { lifecycle.removeObserver(it) }
        postDispose.invoke()
    }
}
