/*
 * Bridges an OptAdShowListener to a required InterstitialAdWrapper, forwarding each callback and
 * adding click, failure and revenue tracking. The logic mirrors PlaceRenderListener, except that
 * the delegate can't be null and revenue is reported only for adType values 5, 2 and 4. For those
 * types, ads not flagged isAdmob report revenue on show success, and isAdmob ads report it in
 * onAdmobPingBack. No other adType reports revenue from this class.
 */
package ads

import ad.AdEventType
import ad.AdType
import ad.revenueUsd
import ad.toAdRevenueData
import adlog.AdLogger
import analytics.AdShowFailEvent
import app.ads2.InterstitialAdWrapper
import app.core.AnalyticsTracker
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdShowListener

/**
 * Show listener that tracks ad events via the [AdPlace] companion
 * for the active [AdPlace], then delegates to the caller-provided [InterstitialAdWrapper].
 */
class PlaceShowListener(
    @JvmField val adPlace: AdPlace,
    @JvmField val delegate: InterstitialAdWrapper,
) : OptAdShowListener {

    /**
     * Records the click time in the shared AdManager.lastInterstitialTime, which
     * PlaceRenderListener also writes, and tracks a CLICK before the wrapper sees it.
     */
    override fun onAdClicked(optAdInfo: OptAdInfo?) {
        AdManager.lastInterstitialTime = System.currentTimeMillis()
        AdPlace.trackEvent(optAdInfo, AdEventType.CLICK)
        delegate.onAdClicked(optAdInfo)
    }

    override fun onAdClose(optAdInfo: OptAdInfo?) {
        delegate.onAdClose(optAdInfo)
    }

    override fun onAdReward(optAdInfo: OptAdInfo?, reward: Int) {
        delegate.onAdReward(optAdInfo, reward)
    }

    /**
     * Same rule as the render listener: the wrapper is told first, and an AdShowFailEvent is
     * logged only for a non-native place with error code -4004.
     */
    override fun onAdShowFailed(optAdInfo: OptAdInfo?, error: OptAdError?) {
        delegate.onAdShowFailed(optAdInfo, error)
        if (adPlace.type != AdType.NATIVE && error != null && error.errorCode == -4004) {
            AdShowFailEvent(
                networkEnabled = Ktx.networkEnabled,
                positionId = adPlace.id.toString(),
                errorCode = error.errorCode.toString(),
                errorMsg = error.errorMsg,
                thirdErrorCode = error.thirdErrorCode.toString(),
            ).logEvent()
        }
    }

    /**
     * Logging and show tracking run for every success, null info included, before the wrapper is
     * notified.
     */
    override fun onAdShowSuccess(optAdInfo: OptAdInfo?) {
        AdLogger.logShowSuccess(optAdInfo)
        AdPlace.trackShowSuccess(optAdInfo)
        delegate.onAdShowSuccess(optAdInfo)
        // A null optAdInfo matches no branch, so the !! inside each branch cannot throw. Example:
        // adType 2 with isAdmob false sends four reports; adType 2 with isAdmob true returns early
        // and is reported later by onAdmobPingBack; adType 3 reports nothing.
        when (optAdInfo?.adType) {
            5 -> {
                if (optAdInfo!!.isAdmob) return
                AnalyticsTracker.logAdImpression(optAdInfo.toAdRevenueData())
                AnalyticsTracker.logAppsFlyerAdImpression(optAdInfo.toAdRevenueData())
                AnalyticsTracker.trackRoas(optAdInfo.revenueUsd)
                AnalyticsTracker.trackAdRevenue(optAdInfo.revenueUsd)
            }
            2 -> {
                if (optAdInfo!!.isAdmob) return
                AnalyticsTracker.logAdImpression(optAdInfo.toAdRevenueData())
                AnalyticsTracker.logAppsFlyerAdImpression(optAdInfo.toAdRevenueData())
                AnalyticsTracker.trackRoas(optAdInfo.revenueUsd)
                AnalyticsTracker.trackAdRevenue(optAdInfo.revenueUsd)
            }
            4 -> {
                if (optAdInfo!!.isAdmob) return
                AnalyticsTracker.logAdImpression(optAdInfo.toAdRevenueData())
                AnalyticsTracker.logAppsFlyerAdImpression(optAdInfo.toAdRevenueData())
                AnalyticsTracker.trackRoas(optAdInfo.revenueUsd)
                AnalyticsTracker.trackAdRevenue(optAdInfo.revenueUsd)
            }
        }
    }

    override fun onAdmobPingBack(optAdInfo: OptAdInfo?) {
        delegate.onAdmobPingBack(optAdInfo)
        // Only non-null isAdmob info goes on, so one impression's revenue is not sent both here
        // and in onAdShowSuccess.
        if (optAdInfo == null || !optAdInfo.isAdmob) return
        when (optAdInfo.adType) {
            5, 2, 4 -> {
                AnalyticsTracker.logAppsFlyerAdImpression(optAdInfo.toAdRevenueData())
                AnalyticsTracker.trackRoas(optAdInfo.revenueUsd)
                AnalyticsTracker.trackAdRevenue(optAdInfo.revenueUsd)
            }
        }
    }
}
