/*
 * Shows a cached native ad full screen, as the open or interstitial placement chosen by an intent
 * extra. setupContent takes the ad from AdManager.nativeCache, shows it into the container, and
 * starts two coroutines. One waits for the ad root view, then calls renderAd. The other logs a
 * timeout after 3 s unless a show callback cancels it. renderAd works only once; it fits the
 * layout to the window insets and wires the close control or countdown. finish and onDestroy share
 * the finished flag, so the render view is torn down and adListener is nulled when the screen
 * closes.
 */
package com.dravelin.bibledailyverse.module.ad

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import android.view.ViewGroup.MarginLayoutParams
import app.ui2.AdTimeoutHelper
import app.ui2.applyInsetsAction
import app.core.AnalyticsTracker
import ad.AdCloseCountdown
import ad.AdPlacement
import ad.InsetsHeightAdjuster
import ad.ViewIds
import ads.FullscreenNativeAdListener
import ads.ForwardingAdRenderListener
import ads.ShowListener
import com.dravelin.bibledailyverse.module.ad.databinding.ActivityFullscreenNativeAdBinding
import com.jalvator.ads.optAdApi.ad.OptNative
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.renderview.IRenderView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullscreenNativeAd : BaseBindingActivity<ActivityFullscreenNativeAdBinding>() {

    // Only an exact match on this extra selects the open placement.
    private val uiType by lazy {
        if (intent.getStringExtra("DNDZkEBD96D9QsSa8Y") == "xfWfw5IPPDzInu1y0H") AdPlacement.FULLSCREEN_OPEN else AdPlacement.FULLSCREEN_INTERSTITIAL
    }

    // The place the ad stands in for, as InterstitialAdCache.showWithFallback passes it.
    private val fakePlaceId by lazy { intent.getStringExtra("yUyucU73xcJxXjxvse") ?: uiType.adPlace.id.toString() }

    /**
     * This is set only on show success and passed to onAdClose. It stays null if the ad never
     * showed.
     */
    private var adInfo: OptAdInfo? = null
    private var renderView: IRenderView? = null
    private var showTimeoutJob: Job? = null

    /**
     * Either show callback sets this. If it is still false at onDestroy, the no-callback event is
     * logged.
     */
    private var adShown: Boolean = false
    private var checkJob: Job? = null
    /**
     * Both the waiting coroutine and onAdShowSuccess call renderAd. This flag lets only the first
     * call do the work.
     */
    private var renderPending = true
    private var finished: Boolean = false

    override fun finish() {
        finished = true
        renderView?.destroy()
        adListener?.onAdClose(adInfo)
        // Nulling the listener after the call keeps a later finish or onDestroy from reporting the
        // close a second time.
        adListener = null
        super.finish()
    }

    override fun onDestroy() {
        if (!adShown) {
            AnalyticsTracker.logEvent2("fs_native_ad_no_callback")
        }
        // This covers an activity destroyed without finish() having run. It does the same teardown
        // so the listener still hears of the close.
        if (!finished) {
            finished = true
            renderView?.destroy()
            adListener?.onAdClose(adInfo)
            adListener = null
        }
        super.onDestroy()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The back key does nothing while the ad is up.
        onBackPressedDispatcher.addCallback(this) {}
        AnalyticsTracker.logEvent2("fs_native_ad_show")
        // Render once the ad root view appears, or after the wait times out
        lifecycleScope.launch {
            AdTimeoutHelper.waitFor(this, 3000L, 300L) { it <= 0L || findViewById<View>(ViewIds.ad_root) != null }
            renderAd()
        }
        // Both show callbacks cancel this job, so the timeout event is logged only when neither
        // arrives within 3000 ms. The job also ends with lifecycleScope on destroy.
        lifecycleScope.launch {
            delay(3000)
            AnalyticsTracker.logEvent2("fs_native_ad_show_time_out")
        }.apply {
            showTimeoutJob = this
        }
        val startTime = SystemClock.elapsedRealtime()
        val objectCache = AdManager.nativeCache
        with(objectCache) {
            val parentView = binding.container
            val uiType = uiType
            val placeId = fakePlaceId
            val showSceneType: OptAdSceneType? = OptAdSceneType.INTER
            // The listener passed in is whatever adListener holds at this moment. Each override
            // calls super first, so the caller is told before local handling runs.
            val adRenderListener = object : ForwardingAdRenderListener(adListener) {
                override fun onAdShowFailed(adInfo: OptAdInfo?, optAdError: OptAdError?) {
                    super.onAdShowFailed(adInfo, optAdError)
                    // A failure counts as a callback too, so onDestroy does not also log the
                    // no-callback event.
                    adShown = true
                    showTimeoutJob?.cancel(null)
                    reportShowTime("fs_native_ad_show_fail",startTime)
                    finish()
                }

                override fun onAdShowSuccess(adInfo: OptAdInfo?) {
                    super.onAdShowSuccess(adInfo)
                    showTimeoutJob?.cancel(null)
                    adShown = true
                    reportShowTime("fs_native_ad_show_success",startTime)
                    this@FullscreenNativeAd.adInfo = adInfo
                    AdManager.lastShowTime = System.currentTimeMillis()
                    // This may run before the waiting coroutine reaches renderAd. In that case
                    // renderPending makes the later call return at once.
                    renderAd()
                }

            }
            parentView.setPlaceholderVisible(true)
            val adPlace = uiType.adPlace
            val showLayoutViewGroup: ViewGroup?
            val adObject: OptNative?
            parentView.getRealAdContainer(uiType).run {
                showLayoutViewGroup = this
                // If the cache yields no OptNative, show is never called and renderView stays
                // null. The screen then only gets the timeout event and the delayed renderAd.
                adObject = getOrCreate(adPlace) as OptNative?
            }
            // Keeping the render view here lets finish and onDestroy destroy it.
            renderView = adObject?.show(
                showLayoutViewGroup,
                placeId,
                showSceneType ?: OptAdSceneType.NATIVE,
                uiType.nativeAdBaseUIType.layoutId,
                ShowListener(adPlace, adRenderListener)
            )
        }
    }

    // Reports the show duration rounded up to a fixed bucket, -1 when 5 s or longer
    private fun reportShowTime(eventId: String, startTime: Long) {
        val showTime = SystemClock.elapsedRealtime() - startTime
        // The bounds are strict, so each time rounds up to the next bucket. For example, 450 ms
        // gives 500, exactly 100 ms gives 200, and 5000 ms or more gives -1.
        val value = when {
            showTime < 100 -> 100
            showTime < 200 -> 200
            showTime < 500 -> 500
            showTime < 800 -> 800
            showTime < 1000 -> 1000
            showTime < 2000 -> 2000
            showTime < 3000 -> 3000
            showTime < 5000 -> 5000
            else ->  -1
        }
        AnalyticsTracker.logEventWithSubId(eventId,value.toString())
    }

    companion object {
        /**
         * This is static and shared by every instance. The caller sets it before the activity
         * starts, and it is cleared on close.
         */
        var adListener: FullscreenNativeAdListener? = null

        /**
         * As an extension inside the companion, this can read the activity's private members such
         * as renderPending and checkJob.
         */
        private fun FullscreenNativeAd.renderAd() {
            if (!renderPending) return
            renderPending = false
            val decorView = binding.rootView
            // The top margin becomes the stored margin, plus the top of insets type 1, plus 15 px.
            decorView.applyInsetsAction { view, insets, state, _ ->
                (view.layoutParams as? MarginLayoutParams)?.topMargin = state.topMargin + insets.getInsets(1).top + 15
            }
            decorView.findViewById<View?>(ViewIds.ad_root)?.applyInsetsAction { view, insets, state, _ -> InsetsHeightAdjuster(0)(view, insets, state) }
            when (uiType) {
                AdPlacement.FULLSCREEN_OPEN -> {
                    // For the open placement, the close view finishes the screen at once, with no
                    // countdown.
                    decorView.findViewById<View?>(ViewIds.ad_close)?.setOnClickListener {
                        finish()
                    }
                }

                else -> {
                    val tvTime = decorView.findViewById<TextView?>(ViewIds.tv_time)
                    val tvClose = decorView.findViewById<TextView?>(ViewIds.tv_close)
                    val ivComplete = decorView.findViewById<View?>(ViewIds.iv_complete)
                    ivComplete?.visibility = View.INVISIBLE
                    // Any earlier countdown is cancelled before a new one starts, so only one
                    // AdCloseCountdown runs against these views.
                    checkJob?.cancel(null)
                    checkJob = lifecycleScope.launch {
                        with(AdCloseCountdown(decorView, tvClose, ivComplete, tvTime, this@renderAd)) { start() }
                    }
                }
            }
        }
    }
}
