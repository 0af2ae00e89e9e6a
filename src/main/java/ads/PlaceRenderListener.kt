/*
 * Wraps an optional OptAdRenderShowListener so that each SDK render callback is passed on, while
 * clicks, show results and revenue are recorded in one place. Clicks stamp
 * AdManager.lastInterstitialTime and are tracked through AdPlace. A show failure on a non-native
 * place with error code -4004 is logged as an AdShowFailEvent. Revenue for ads not flagged isAdmob
 * is reported on show success, while isAdmob ads report it in onAdmobPingBack, so each impression
 * takes one of the two paths.
 */
package ads

import ad.AdEventType
import ad.AdType
import ad.revenueUsd
import ad.toAdRevenueData
import adlog.AdLogger
import analytics.AdShowFailEvent
import app.core.AnalyticsTracker
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener

/**
 * Render listener that tracks ad events via the [AdPlace] companion
 * for the active [AdPlace], then delegates to the caller-provided [OptAdRenderShowListener].
 */
open class PlaceRenderListener(
    @JvmField val adPlace: AdPlace,
    @JvmField val delegate: OptAdRenderShowListener?,
) : OptAdRenderShowListener {

    /**
     * Final, so subclasses cannot skip the click timestamp and CLICK tracking; tracking runs
     * before the delegate is told.
     */
    final override fun onAdClicked(optAdInfo: OptAdInfo?) {
        AdManager.lastInterstitialTime = System.currentTimeMillis()
        AdPlace.trackEvent(optAdInfo, AdEventType.CLICK)
        delegate?.onAdClicked(optAdInfo)
    }

    /**
     * The elvis to Unit keeps the expression body typed Unit, so with a null delegate the callback
     * does nothing.
     */
    final override fun onAdClose(optAdInfo: OptAdInfo?) = delegate?.onAdClose(optAdInfo) ?: Unit

    /**
     * Open, unlike most of the callbacks, so subclasses may react to delayed readiness.
     */
    override fun onAdDelayReady() = delegate?.onAdDelayReady() ?: Unit

    final override fun onAdRefresh(optAdInfo: OptAdInfo?) = delegate?.onAdRefresh(optAdInfo) ?: Unit

    final override fun onAdReward(optAdInfo: OptAdInfo?, reward: Int) =
        delegate?.onAdReward(optAdInfo, reward) ?: Unit

    /**
     * Open for subclasses, and an override that skips super loses the failure event. The delegate
     * hears the failure first. The event is then logged only when the error is non-null, the place
     * is not native and the error code is -4004.
     */
    override fun onAdShowFailed(optAdInfo: OptAdInfo?, error: OptAdError?) {
        delegate?.onAdShowFailed(optAdInfo, error)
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
     * Show tracking runs before the delegate. Revenue follows only for non-null info not flagged
     * isAdmob: with isAdmob false it logs an impression, an AppsFlyer impression, ROAS and
     * revenue.
     */
    override fun onAdShowSuccess(optAdInfo: OptAdInfo?) {
        AdLogger.logShowSuccess(optAdInfo)
        AdPlace.trackShowSuccess(optAdInfo)
        delegate?.onAdShowSuccess(optAdInfo)
        if (optAdInfo != null && !optAdInfo.isAdmob) {
            AnalyticsTracker.logAdImpression(optAdInfo.toAdRevenueData())
            AnalyticsTracker.logAppsFlyerAdImpression(optAdInfo.toAdRevenueData())
            AnalyticsTracker.trackRoas(optAdInfo.revenueUsd)
            AnalyticsTracker.trackAdRevenue(optAdInfo.revenueUsd)
        }
    }

    /**
     * Counterpart of onAdShowSuccess for isAdmob ads: it skips logAdImpression and sends only the
     * AppsFlyer impression, ROAS and revenue.
     */
    final override fun onAdmobPingBack(optAdInfo: OptAdInfo?) {
        delegate?.onAdmobPingBack(optAdInfo)
        if (optAdInfo != null && optAdInfo.isAdmob) {
            AnalyticsTracker.logAppsFlyerAdImpression(optAdInfo.toAdRevenueData())
            AnalyticsTracker.trackRoas(optAdInfo.revenueUsd)
            AnalyticsTracker.trackAdRevenue(optAdInfo.revenueUsd)
        }
    }
}
