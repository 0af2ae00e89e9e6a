/*
 * Shows one native ad placement inside its container and tracks the state of the current attempt.
 * refresh sets loadState to LOADING, starts a timeout job and asks the cached OptNative to render
 * into the real container. If an ad is already ready, refresh returns to COMPLETE at once and
 * fades the placeholder out and the ad in. The callback ends the LOADING phase and cancels the
 * timeout job when a delayed ad becomes ready or a show succeeds. showNativeAd only reports the
 * show opportunity, and only when autoShow is set.
 */
package ads

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer
import com.jalvator.ads.optAdApi.ad.OptNative
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import com.jalvator.ads.optAdApi.renderview.IRenderView
import ad.AdPlacement
import ad.AdViewRegistry
import analytics.AdShowFailEvent
import app.ui2.AdTimeoutHelper
import app.core.AnalyticsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 原生广告呈现器。
 */
class NativeAdPresenter(
    val manager: NativeAdManager,
    val lifecycleOwner: LifecycleOwner,
    val placeUIType: AdPlacement,
    val adContainer: NativeAdContainer,
    val autoShow: Boolean,
    val reuseEnabled: Boolean,
    val ownsViewLifecycle: Boolean,
    val renderListener: OptAdRenderShowListener?,
) {

    /**
     * 广告点位
     */
    val adPlace: AdPlace = placeUIType.adPlace

    /**
     * 广告容器的 Context
     */
    val context = adContainer.context

    /**
     * 页面可见标记，延迟展示前会检查
     */
    var firstLoad: Boolean = true

    /**
     * 广告呈现视图
     */
    var renderView: IRenderView? = null

    /**
     * loading 淡出动画
     */
    var fadeOutAnimator: ViewPropertyAnimator? = null

    /**
     * 广告淡入动画
     */
    var fadeInAnimator: ViewPropertyAnimator? = null

    /**
     * 加载状态
     */
    var loadState: LoadState = LoadState.COMPLETE

    /**
     * Set true at the end of every refresh; no code here sets it back.
     */
    var shown: Boolean = false
    val delayMillis: Long = 200L
    /**
     * Cleared by refresh. It is set when a delayed ready ad or a delayed show finds the container
     * not visible.
     */
    var needsRefresh: Boolean = true
    var refreshJob: Job? = null
    var attached: Boolean = false
    /**
     * True while the last refresh found no ready ad. A show success clears it, and so does any
     * show failure other than code -4004.
     */
    var pendingLoad: Boolean = false
    /**
     * While set, ShowDelayTask skips its show; onAdDelayReady clears it before refreshing.
     */
    var retryPending: Boolean = false

    val callback = object : PlaceRenderListener(adPlace, renderListener) {
        override fun onAdDelayReady() {
            super.onAdDelayReady()
            val visible = AdViewRegistry.isViewVisible(adContainer, lifecycleOwner.lifecycle)
            // Only an attempt still LOADING reacts here. Whichever path runs, the state ends
            // COMPLETE and the timeout job is cancelled, including the LOADING state and job that
            // the inner refresh has just started.
            if (loadState == LoadState.LOADING) {
                if (visible) {
                    val adPlace = adPlace
                    val ready = manager.isAdReady(adPlace)
                    if (ready) {
                        val value = adPlace.id.toString()
                        AnalyticsTracker.logEventWithSubId("ad_ready_native_delay", value)
                    }
                    // The ecpm check above only gates the analytics event; refresh needs just a
                    // non-null ready info.
                    if (manager.getReadyAdInfo(adPlace) != null) {
                        retryPending = false
                        refresh()
                    } else {
                        AdShowFailEvent(Ktx.eventFlag, adPlace.id.toString(), null, "not_ready", null).logEvent()
                    }
                } else {
                    needsRefresh = true
                }
            }
            loadState = LoadState.COMPLETE
            refreshJob?.let { job -> job.cancel(null) }
        }

        override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {
            super.onAdShowFailed(info, error)
            val errorCode = error?.errorCode
            // Error code -4004 leaves pendingLoad as it was; any other code, or a null error,
            // clears it.
            if (-4004 == errorCode) {
                return
            }
            pendingLoad = false
        }

        override fun onAdShowSuccess(info: OptAdInfo?) {
            super.onAdShowSuccess(info)
            val f = System.currentTimeMillis()
            pendingLoad = false
            loadState = LoadState.COMPLETE
            refreshJob?.let { job -> job.cancel(null) }
        }
    }

    enum class LoadState {
        LOADING,
        COMPLETE,
    }

    /**
     * 上报广告展示时机。
     */
    fun showNativeAd(adPlace: AdPlace) {
        if (autoShow) {
            adPlace.shouldShowCoreEvent()
            if (manager.isAdReady(adPlace)) {
                val value = adPlace.id.toString()
                AnalyticsTracker.logEventWithSubId("ad_ready_native", value)
            }
            val value = manager.getOrCreate(adPlace) as OptNative?
            value?.shouldShow(adPlace.id.toString())
        } else {
            return
        }
    }

    /**
     * 加载广告并展示在指定容器中。
     */
    fun refresh() {
        // The local pendingLoad shadows the field, which is why the field is written through this.
        var pendingLoad: Boolean? = null
        val uiType: AdPlacement
        var nativeAd: OptNative? = null
        val container: ViewGroup

        needsRefresh = false
        loadState = LoadState.LOADING
        refreshJob?.cancel(null)
        // If AdTimeoutHelper.waitFor returns before onAdDelayReady or onAdShowSuccess cancels this
        // job, the attempt is forced back to COMPLETE and delay_ready_time_out is logged.
        refreshJob = lifecycleOwner.lifecycleScope.launch {
            AdTimeoutHelper.waitFor(this, 20000L, delayMillis) { job -> job <= 0L }
            loadState = LoadState.COMPLETE
            AdShowFailEvent(Ktx.eventFlag, adPlace.id.toString(), null, "delay_ready_time_out", null).logEvent()
        }

        uiType = placeUIType
        container = adContainer.getRealAdContainer(uiType)

        // Readiness is read before show. A ready ad makes the container visible but fully
        // transparent so it can fade in.
        val readyAdInfo = manager.getReadyAdInfo(adPlace)
        pendingLoad = readyAdInfo == null
        this.pendingLoad = pendingLoad
        if (readyAdInfo != null) {
            container.visibility = View.VISIBLE
            container.alpha = 0f
        }

        nativeAd = manager.getOrCreate(adPlace) as OptNative?
        val layoutId = uiType.nativeAdBaseUIType.layoutId
        renderView = nativeAd?.show(container, adPlace.id.toString(), OptAdSceneType.NATIVE, layoutId, this.callback)

        // With an ad already ready, the attempt completes at once. Earlier animators are cancelled
        // so older fades stop before the new ones start, and the placeholder becomes GONE once its
        // 500 ms fade ends.
        if (readyAdInfo != null) {
            val start = System.currentTimeMillis()
            loadState = LoadState.COMPLETE
            fadeOutAnimator?.cancel()
            fadeInAnimator?.cancel()
            val loadingView = adContainer.getAdPlaceholder(uiType)
            val fadeOut = loadingView.animate()
                .alpha(0f)
                .setDuration(500L)
                .withEndAction { adContainer.getAdPlaceholder(placeUIType).visibility = View.GONE }
            fadeOut.start()
            fadeOutAnimator = fadeOut
            val fadeIn = container.animate()
                .alpha(1f)
                .setDuration(500L)
                .withEndAction { container.alpha = 1f }
            fadeIn.start()
            fadeInAnimator = fadeIn
        }

        shown = true
    }

}
