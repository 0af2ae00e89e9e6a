/*
 * Ad callbacks bound to one SplashActivity. A successful show sets adShown, so that activity's
 * onResume stops resetting, and logs how long the ad took to appear. A show failure stamps
 * lastAdDismissTime and then calls finishSplash. A close also calls finishSplash. Leaving the
 * splash still depends on canFinish inside finishSplash.
 */
package com.dravelin.bibledailyverse.bible.splash

import android.os.SystemClock
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import app.ads2.InterstitialAdWrapper
import app.core.AnalyticsTracker

/**
 * 开屏广告监听器
 */
class SplashAdListener2(
    private val activity: SplashActivity,
) : InterstitialAdWrapper(null) {

    override fun onAdShowSuccess(adInfo: OptAdInfo?) {
        super.onAdShowSuccess(adInfo)
        activity.adShown = true

        val interval = SystemClock.elapsedRealtime() - activity.resumeElapsedTime

        // The delay since resume is bucketed as follows: under 1 s gives 1, under 3 s gives 3,
        // under 5 s gives 5, and anything else gives 8. Example: 2500 ms logs "3" and 7000 ms logs
        // "8".
        val bucket = when (interval) {
            in 0..<1000L -> 1
            in 1000..<3000L -> 3
            in 3000..<5000L -> 5
            else -> 8
        }

        AnalyticsTracker.logEventWithSubId(
            "splash_open_ad_show_time",
            bucket.toString(),
        )
    }

    override fun onAdShowFailed(adInfo: OptAdInfo?, error: OptAdError?) {
        super.onAdShowFailed(adInfo, error)
        // The failure time feeds the 10-minute window in shouldShowSplashAd.
        SplashActivity.lastAdDismissTime = System.currentTimeMillis()
        activity.finishSplash()
    }

    override fun onAdClose(adInfo: OptAdInfo?) {
        super.onAdClose(adInfo)
        activity.finishSplash()
    }
}
