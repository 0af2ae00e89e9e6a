/*
 * Per-key maps shared by the ad-view helpers, plus a visibility check.
 */
package ad

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer

internal object AdViewRegistry {
    @JvmField
    val observers = linkedMapOf<String, AdLifecycleObserver>()
    val attachListeners = linkedMapOf<String, View.OnAttachStateChangeListener>()
    @JvmField
    val shownRecords = linkedMapOf<String, Any>()
    val visibleRect = Rect()

    @JvmStatic
    fun isViewVisible(view: NativeAdContainer, lifecycle: Lifecycle): Boolean {
        visibleRect.setEmpty()
        // The rect is measured only when the view is shown and the lifecycle is RESUMED; the
        // shared rect is cleared first.
        return view.isShown && lifecycle.currentState == Lifecycle.State.RESUMED && view.getGlobalVisibleRect(visibleRect)
    }
}
