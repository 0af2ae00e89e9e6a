/*
 * Attaches a native ad to a container for one placement. run builds a NativeAdPresenter and shows
 * and refreshes at once if the placement may show and the container is visible. It then wires
 * visibility and lifecycle hooks that start a delayed show later. The presenter's firstLoad flag
 * is shared state: it is cleared while a DialogFragment is resumed, written by the page-resume
 * hook and read by ShowDelayTask before it shows. Observers and attach listeners are stored in
 * AdViewRegistry under a key built from the placement id and the container hash, so a repeat run
 * for the same container reuses them instead of stacking new ones.
 */
package ads

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import ad.AdLifecycleObserver
import ad.AdPlacement
import ad.AdViewDisposer
import ad.AdViewRegistry
import ad.AdVisibilityListener
import ad.ScrollListenerRegistrar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils

class NativeAdAttachTask(container: NativeAdContainer,
    val manager: NativeAdManager, val lifecycleOwner: LifecycleOwner,
    val placeUIType: AdPlacement, val adContainer: NativeAdContainer,
    val autoShow: Boolean, val reuseEnabled: Boolean, val ownsViewLifecycle: Boolean,
    val renderListener: OptAdRenderShowListener?,
) : Runnable {
    override fun run() {

        val presenter = NativeAdPresenter(
            manager,
            lifecycleOwner,
            placeUIType,
            adContainer,
            autoShow,
            reuseEnabled,
            ownsViewLifecycle,
            renderListener,
        )
        if (presenter.attached) {
            return
        }
        presenter.run {
            val context = presenter.context
            attached = true
            ActivityUtils.getActivityByContext(context)?.let { activity ->
                if (activity is FragmentActivity) {
                    val f = activity.supportFragmentManager.fragments.firstOrNull { it is DialogFragment }
                    // A dialog over the page hides it: no delayed show while it is up.
                    val observer = object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                            if (fragment is DialogFragment) presenter.firstLoad = false
                        }

                        override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
                            if (fragment is DialogFragment) presenter.firstLoad = true
                        }
                    }
                    // Registered recursively, so dialogs shown by child fragments also count. It
                    // is unregistered when the owner is destroyed, so the activity's fragment
                    // manager does not keep this callback.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(observer, true)
                    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(observer)
                        }
                    })
                }
            }
            val adPlace = adPlace
            // The immediate show needs both checks to pass. Otherwise a show only happens through
            // the delayed visibility path set up below.
            if (AdPlace.canShow(adPlace)) {
                val visible = AdViewRegistry.isViewVisible(adContainer, lifecycleOwner.lifecycle)
                if (visible) {
                    lifecycleOwner.lifecycle
                    presenter.showNativeAd(adPlace)
                    presenter.refresh()
                }
            }
            val container = adContainer
            val lifeLifecycleOwner = lifecycleOwner
            val adId = adPlace.id.toString()

            // 可见时延迟检查后再展示，不可见时取消等待中的检查
            var showJob: Job? = null
            // Each call cancels the previous job first, so at most one delayed show is pending.
            // The second Boolean argument is ignored.
            val onCheckVisibility: (Boolean, Boolean) -> Unit = { visible, _ ->
                showJob?.cancel(null)
                showJob = if (visible) {
                    lifeLifecycleOwner.lifecycleScope.launch { ShowDelayTask(presenter).run() }
                } else {
                    null
                }
            }

            // Stored into firstLoad, which ShowDelayTask checks after its wait.
            val onPageResume: (Boolean) -> Unit = { visible ->
                firstLoad = visible
            }
            val onDestroy: () -> Unit = {
                fadeOutAnimator?.cancel()
                fadeInAnimator?.cancel()
            }
            val onLifeScopeDestroy: () -> Unit = {
                refreshJob?.cancel(null)
            }
            // Runs the visibility check once with the current state, so an already visible
            // container gets a delayed show without waiting for another callback.
            onCheckVisibility.invoke(AdViewRegistry.isViewVisible(container, lifeLifecycleOwner.lifecycle), false)
            // For example, placement id 7 and container hash 12345 give the key "7_12345_null".
            // The same placement and container always map to the same registry entries.
            val key = "${adId}_${container.hashCode()}_null"
            // Drops both registry entries for this key, so a later run creates a fresh observer
            // and listener.
            val onRemoveBindings: () -> Unit = {
                AdViewRegistry.observers.remove(key)
                AdViewRegistry.attachListeners.remove(key)
            }
            val dispatcher = ScrollListenerRegistrar(key, onCheckVisibility, container, lifeLifecycleOwner.lifecycle)
            var observer = AdViewRegistry.observers[key]
            if (observer == null) {
                observer = AdLifecycleObserver(reuseEnabled, onPageResume
                    , AdViewDisposer(onRemoveBindings, key, onDestroy, container, lifeLifecycleOwner.lifecycle)
                    , onLifeScopeDestroy
                )
                AdViewRegistry.observers[key] = observer
            }
            // Removing before adding keeps exactly one registration of the shared observer when
            // run is called again with the same key.
            lifeLifecycleOwner.lifecycle.removeObserver(observer)
            lifeLifecycleOwner.lifecycle.addObserver(observer)
            // An attach-state listener added now gets no callback for an attach that already
            // happened, so the dispatcher is run directly in that case.
            if (container.isAttachedToWindow) {
                dispatcher.invoke()
            }
            var scrollListener = AdViewRegistry.attachListeners[key]
            if (scrollListener == null) {
                scrollListener = AdVisibilityListener(dispatcher, onCheckVisibility, container, lifeLifecycleOwner.lifecycle, onRemoveBindings)
                AdViewRegistry.attachListeners[key] = scrollListener
            }
            // Same remove-then-add pattern as the lifecycle observer, so repeated runs leave one
            // registration of this listener.
            container.removeOnAttachStateChangeListener(scrollListener)
            container.addOnAttachStateChangeListener(scrollListener)
        }
    }



}
