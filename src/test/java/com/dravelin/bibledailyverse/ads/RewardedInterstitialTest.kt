/*
 * Loads the bdv_reward_inter placement with a load listener whose callbacks do nothing, waits
 * until isReady() returns non-null, shows it on a fresh activity, and waits for the close
 * callback. The show listener records the info of each show success, counts rewards and flags the
 * close. The assertions then require exactly one show, whose info carries platform id 4, and
 * exactly one reward.
 */
package com.dravelin.bibledailyverse.ads

import android.app.Activity
import com.jalvator.ads.optAdApi.ad.OptRewardInterstitial
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdShowListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SDK's rewarded interstitial handle (no screen calls it) loads and shows the bundled strategy's bdv_reward_inter through the AdMob adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.RewardedInterstitialTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class RewardedInterstitialTest {
    @Test
    fun rewardedInterstitialRewardsAndCloses() {
        AdTestUtil.started()
        val ad = OptRewardInterstitial("bdv_reward_inter")
        ad.loadAd(true, object : OptAdLoadListener {
            override fun onAdLoadFirst(info: OptAdInfo?) {}
            override fun onAdLoadEnd(status: OptStatus?, info: OptAdInfo?, error: OptAdError?) {}
            override fun cannotConcurrencyLoadByPlacementIsLoading() {}
        })
        AdTestUtil.waitFor { ad.isReady() != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A list rather than a flag: a second show success makes the size check fail, and the kept
        // info is what the platform check reads.
        val shown = mutableListOf<OptAdInfo?>()
        var rewarded = 0
        var closed = false
        ad.show(activity, "reward_inter", OptAdSceneType.INTER, object : OptAdShowListener {
            override fun onAdShowSuccess(info: OptAdInfo?) { shown += info }
            override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {}
            override fun onAdClicked(info: OptAdInfo?) {}
            override fun onAdClose(info: OptAdInfo?) { closed = true }
            override fun onAdReward(info: OptAdInfo?, count: Int) { rewarded++ }
            override fun onAdmobPingBack(info: OptAdInfo?) {}
        })
        AdTestUtil.waitFor { closed }
        assertEquals(1, shown.size)
        // The `!!` makes a null info fail the test with an exception before the id comparison.
        assertEquals(4, shown[0]!!.platformId)
        assertEquals(1, rewarded)
    }
}
