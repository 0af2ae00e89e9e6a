/*
 * Chooses the splash ad to show and hands it, with a label for where it came from, to
 * SplashActivity.onAdLoadResult. The ad is either a preloaded open or interstitial ad whose eCPM
 * beats the preloaded ad's, or the better of ads loaded now. Waits in AdTimeoutHelper.waitFor
 * windows that are polled every durationMs.
 */
package app.splash.ads

import app.core.AnalyticsTracker
import com.blankj.utilcode.util.NetworkUtils
import app.ui2.AdTimeoutHelper
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.bible.splash.SplashActivity
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Picks the best ready splash ad (an already loaded one, or one loaded now), waits for it
 * within the splash time budget and hands the result to the activity.
 */
suspend fun CoroutineScope.loadAd(activity: SplashActivity): OptAdInfo? {
    var nativeAdInfo: OptAdInfo? = null

    if (AdManager.preloadedAd != null) {
        val maxInfo = AdManager.openAdCache.getReadyInfo(AdPlace.OPEN_AD)
        val interInfo = AdManager.interstitialCache.getReadyInfo(AdPlace.INTER_OPEN_AD)
        val maxEcpm = maxInfo?.ecpm ?: -1.0
        val interEcpm = interInfo?.ecpm ?: -1.0

        if (maxEcpm >= 0.0 || interEcpm >= 0.0) {
            val timeEcpm = AdManager.preloadedAd?.ecpm ?: -1.0
            when {
                // Example: an open ad ready at 1.2, no interstitial (-1.0) and a preloaded ad at
                // 0.8 picks the open ad. With the preloaded ad at 2.0, no branch matches and fresh
                // loads start instead.
                maxEcpm >= interEcpm && maxEcpm >= timeEcpm -> {
                    maxInfo?.positionId = AdPlace.OPEN_AD.id.toString()
                    nativeAdInfo = maxInfo
                }
                interEcpm > maxEcpm && interEcpm >= timeEcpm -> {
                    interInfo?.positionId = AdPlace.INTER_OPEN_AD.id.toString()
                    nativeAdInfo = interInfo
                }
            }
        }
    }

    val isAlready = nativeAdInfo != null
    var type = "null"

    // The preload path refreshes the base ads right away; the load path does so only after its
    // second wait.
    if (isAlready) {
        AdManager.preloadBaseAds()
    } else {
        AnalyticsTracker.logEventWithSubId("splash_ad_start_load", NetworkUtils.getNetworkType().toString())
        AdManager.openAdCache.loadAd(AdPlace.OPEN_AD, false, null)
        AdManager.interstitialCache.loadAd(AdPlace.INTER_OPEN_AD, false, null)
    }

    val loadStartTime = System.currentTimeMillis()
    val quickAdTimeoutMs = 3000L
    val durationMs = 200L
    delay(500L)

    // The 500 ms delay plus this 2500 ms window make about three seconds. A preloaded pick always
    // uses the full window, while the load path ends early once shouldShowAd is true.
    AdTimeoutHelper.waitFor(this, quickAdTimeoutMs - 500L, durationMs) { remaining ->
        when {
            isAlready -> remaining <= 0L
            else -> SplashActivity.shouldShowAd(activity) || remaining <= 0L
        }
    }

    if (isAlready) {
        type = "preload"
        SplashActivity.onAdLoadResult(activity, nativeAdInfo, "preload")
        return nativeAdInfo
    }

    // Polls for up to 5000 ms. Interstitials are dropped once 10 or more have been shown. The wait
    // ends when a candidate has a non-negative eCPM or the activity should show an ad.
    AdTimeoutHelper.waitFor(this, 5000L, durationMs) { remaining ->
        val newMaxInfo = AdManager.openAdCache.getReadyInfo(AdPlace.OPEN_AD)
        val newInterInfo = AdManager.interstitialCache
            .getReadyInfo(AdPlace.INTER_OPEN_AD)
            .takeUnless { InterstitialAdCache.shownCount >= 10 }

        // On equal eCPM the first candidate (the open ad) wins.
        val selectedInfo = listOf(newMaxInfo, newInterInfo).maxBy { it?.ecpm ?: -1.0 }

        // When both candidates are null, the first branch matches and the safe call sets nothing.
        when (selectedInfo) {
            newMaxInfo -> selectedInfo?.positionId = AdPlace.OPEN_AD.id.toString()
            newInterInfo -> selectedInfo?.positionId = AdPlace.INTER_OPEN_AD.id.toString()
        }

        nativeAdInfo = selectedInfo
        val shouldShow = SplashActivity.shouldShowAd(activity)

        when {
            (nativeAdInfo?.ecpm ?: -1.0) >= 0.0 || shouldShow -> {
                type = if (shouldShow) "loadComplete" else "ready"
                true
            }
            else -> remaining <= 0L
        }
    }

    AdManager.preloadBaseAds()

    // Pads the wait so at least 3000 ms have passed since loadStartTime before reporting.
    val waitRemaining = 3000L - abs(System.currentTimeMillis() - loadStartTime)
    if (waitRemaining > 0L) {
        AdTimeoutHelper.waitFor(this, waitRemaining, durationMs) { remaining ->
            remaining <= 0L
        }
    }

    // type is still "null" here if the second window timed out with no candidate and no show
    // request.
    SplashActivity.onAdLoadResult(activity, nativeAdInfo, type)
    return nativeAdInfo
}
