/*
 * Caches interstitial ad objects per unit id and shows one for an ad place, either directly or by
 * handing off to a fullscreen native ad when that ad's eCPM is higher. showWithFallback is the
 * entry point: it compares eCPMs, prepares the chosen ad through prepareAd, then starts the native
 * activity or calls showAd. showAd chains the caller's listener behind analytics and render-view
 * cleanup and keeps a weak reference to the returned render view until close or failure.
 * Successful shows of either kind raise the shared shownCount, which caps fallback shows at 10.
 */
package ads

import android.app.Activity
import android.content.Intent
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.ad.FullscreenNativeAd
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdShowListener
import com.jalvator.ads.optAdApi.renderview.IRenderView
import ad.AdPlacement
import analytics.AdShowFailEvent
import app.ads2.InterstitialAdWrapper
import app.core.AnalyticsTracker
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class InterstitialAdCache(
    placements: ConcurrentHashMap<AdPlace, String>
) : AdObjectCache<OptInterstitial>(placements) {
    /**
     * Set by showAd from the value show returns; being weak, it does not keep the view from being
     * collected.
     */
    lateinit var renderView: WeakReference<IRenderView>

    private fun clearRenderView() {
        // Checking isInitialized avoids UninitializedPropertyAccessException when a close or
        // failure arrives before any show stored a view.
        if (::renderView.isInitialized) renderView.clear()
    }

    override fun createAd(id: String): OptInterstitial {
        return OptInterstitial(id)
    }

    fun getReadyInfo(adPlace: AdPlace): OptAdInfo? {
        return getOrCreate(adPlace)?.isReady(adPlace.id.toString())
    }

    fun loadAd(adPlace: AdPlace, priority: Boolean, listener: OptAdLoadListener?) {
        // The priority flag goes to the library load call; a place with no unit id makes this do
        // nothing.
        getOrCreate(adPlace)?.loadAd(priority, LoadListenerWrapper(adPlace, listener))
    }

    fun prepareAd(
        shouldShow: Boolean,
        adPlace: AdPlace,
        useNativeFallback: Boolean
    ) {
        // With shouldShow false nothing runs, not even the core event.
        if (!shouldShow) return
        adPlace.shouldShowCoreEvent()
        if (useNativeFallback) {
            val nativeAdManager = AdManager.nativeCache
            val nativePlace = AdPlace.FULLSCREEN_NATIVE
            // Readiness is only logged; the shouldShow signal below goes to the FULLSCREEN_NATIVE
            // ad object whether or not it is ready, under the requesting place's id.
            if (nativeAdManager.isAdReady(nativePlace)) {
                AnalyticsTracker.logEventWithSubId("ad_ready_native", adPlace.id.toString())
            }
            nativeAdManager.getOrCreate(nativePlace)?.shouldShow(adPlace.id.toString())
        } else {
            showReadyAd(adPlace, null)
        }
    }

    fun showReadyAd(adPlace: AdPlace, adPlace1: AdPlace?) {
        // Missing ready info becomes -1.0, so only a ready ad is logged: eCPM 0.0 logs, no ready
        // info does not.
        if ((getReadyInfo(adPlace)?.getEcpm() ?: -1.0) >= 0.0) {
            AnalyticsTracker.logEventWithSubId("ad_ready_inter", adPlace.id.toString())
        }
        // adPlace1, when given, replaces the id sent to the ad object, while the ad object itself
        // still comes from adPlace.
        getOrCreate(adPlace)?.shouldShow((adPlace1 ?: adPlace).id.toString())
    }

    fun showAd(
        activity: Activity,
        adPlace: AdPlace,
        onResult: (Boolean) -> Unit,
        sceneType: OptAdSceneType?,
        listener: OptAdShowListener?,
        adPlace1: AdPlace?
    ) {
        // A place with no unit id reports false at once and shows nothing.
        val interstitial = getOrCreate(adPlace) ?: run {
            onResult(false)
            null
        }
        // The show id follows adPlace1 when given and the scene type defaults to INTER;
        // PlaceShowListener wraps InterstitialShowListener, which wraps the caller's listener.
        interstitial?.let { ad ->
            ad.show(
                activity,
                (adPlace1 ?: adPlace).id.toString(),
                sceneType ?: OptAdSceneType.INTER,
                PlaceShowListener(
                    adPlace,
                    InterstitialShowListener(
                        listener,
                        adPlace,
                        this
                    )
                )
            )?.let { renderView = WeakReference(it) }
        }
    }

    /**
     * Adds interstitial analytics and render-view cleanup around the caller's listener, calling
     * super first in each override.
     */
    private class InterstitialShowListener(
        listener: OptAdShowListener?,
        private val adPlace: AdPlace,
        private val cache: InterstitialAdCache
    ) : InterstitialAdWrapper(listener) {
        override fun onAdClicked(info: OptAdInfo?) {
            super.onAdClicked(info)
            AnalyticsTracker.logEventWithSubId(
                "interstitial_ad_click",
                adPlace.id.toString()
            )
        }

        override fun onAdClose(info: OptAdInfo?) {
            super.onAdClose(info)
            cache.clearRenderView()
        }

        override fun onAdShowSuccess(info: OptAdInfo?) {
            super.onAdShowSuccess(info)
            AnalyticsTracker.logEventWithSubId(
                "interstitial_ad_show",
                adPlace.id.toString()
            )
            // This is the companion's shownCount, also raised by FullscreenNativeAdListener.
            shownCount++
        }

        override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {
            super.onAdShowFailed(info, error)
            cache.clearRenderView()
        }
    }


    companion object {

        /**
         * Counts successful interstitial and fullscreen native shows; showWithFallback stops
         * showing once it reaches 10.
         */
        @JvmField
        var shownCount = 0

        @JvmStatic
        fun showWithFallback(
            cache: InterstitialAdCache,
            activity: Activity,
            adPlace: AdPlace,
            onResult: (Boolean) -> Unit
        ) {
            // Once 10 shows are counted, or the place cannot load, the result is false straight
            // away.
            if (shownCount < 10 && AdManager.canLoad(adPlace)) {
                if (!AdPlace.isAllowed(adPlace) || !AdManager.canLoad(adPlace)) {
                    onResult(false)
                    return
                }
                val readyInfo = cache.getReadyInfo(adPlace)
                val nativeAdManager = AdManager.nativeCache
                val nativeReady = nativeAdManager.getReadyAdInfo(AdPlace.FULLSCREEN_NATIVE)
                // A missing ready ad counts as -1.0 on either side. Native 1.2 against
                // interstitial 0.8 takes the native path; native 0.5 with no interstitial also
                // does, since 0.5 beats -1.0; with neither ready, -1.0 is not greater than -1.0
                // and the interstitial path runs.
                val interstitialEcpm = readyInfo?.getEcpm() ?: -1.0
                val nativeEcpm = nativeReady?.getEcpm() ?: -1.0
                // The fullscreen native ad is shown instead when its eCPM beats the interstitial's
                if (nativeEcpm > interstitialEcpm && nativeEcpm >= 0.0) {
                    cache.prepareAd(true, adPlace, true)
                    val listener = FullscreenNativeAdListener(onResult, adPlace, cache)
                    // The listener is set on FullscreenNativeAd before the activity starts, and
                    // reset to null below when no native ad is ready for the chosen placement.
                    FullscreenNativeAd.adListener = listener
                    val placementId = if ("ty7je8axHFzvgi7Nk" == "xfWfw5IPPDzInu1y0H") {
                        AdPlacement.FULLSCREEN_OPEN.adPlace
                    } else {
                        AdPlacement.FULLSCREEN_INTERSTITIAL.adPlace
                    }
                    val nativeInfo =
                        nativeAdManager.getReadyAdInfo(placementId)
                    // Readiness is checked again here for the chosen placement, apart from the
                    // FULLSCREEN_NATIVE check above.
                    if (nativeInfo != null) {
                        val intent = Intent(activity, FullscreenNativeAd::class.java)
                        intent.putExtra("DNDZkEBD96D9QsSa8Y", "ty7je8axHFzvgi7Nk")
                        intent.putExtra("yUyucU73xcJxXjxvse", adPlace.id.toString())
                        activity.startActivity(intent)
                    } else {
                        FullscreenNativeAd.adListener = null
                        onResult(false)
                    }
                } else {
                    cache.prepareAd(true, adPlace, false)
                    // Readiness is read again after prepareAd; with nothing ready a not_ready
                    // failure event is logged and the result is false.
                    val ready = cache.getReadyInfo(adPlace)
                    if (ready != null) {
                        // ResultShowListener turns close into true and a failed show into false;
                        // the return skips the failure path below.
                        cache.showAd(activity, adPlace, onResult, null, ResultShowListener(onResult), null)
                        return
                    }
                    AdShowFailEvent(
                        Ktx.adEventFlag,
                        adPlace.id.toString(),
                        null,
                        "not_ready",
                        null
                    ).logEvent()
                    onResult(false)
                }
                return
            }
            onResult(false)
        }
    }
}
