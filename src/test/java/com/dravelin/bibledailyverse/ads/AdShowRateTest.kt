package com.dravelin.bibledailyverse.ads

import android.app.Activity
import ads.config.AdConfigManager
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.jalvator.ads.optAdApi.OptAdSdk
import com.jalvator.ads.optAdApi.ad.OptReward
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdShowListener
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer

/**
 * The show rate of a network (the consumption_config of the server's AdMob network: after 2 loads
 * of a day, an instance whose shows are at most 0.4 of its loads is asked no more) holds back a
 * mix placement's instance whose ads are loaded and not shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "adsandbox.AdShowRateTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdShowRateTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    /** Loads the placement through its public handle; the end status. */
    private fun load(reward: OptReward): OptStatus? {
        var end: OptStatus? = null
        reward.loadAd(true, object : OptAdLoadListener {
            override fun onAdLoadFirst(info: OptAdInfo?) {}
            override fun onAdLoadEnd(status: OptStatus?, info: OptAdInfo?, error: OptAdError?) { end = status }
            override fun cannotConcurrencyLoadByPlacementIsLoading() {}
        })
        AdTestUtil.waitFor { end != null }
        return end
    }

    @Test
    fun unshownLoadsHoldTheInstanceBack() {
        AdManager.sdkInitialized = false
        AdTestUtil.waitFor { AdManager.sdkInitialized && OptAdSdk.isInitialize() && AdConfigManager.getInstance().config?.localConfig == 0 }
        val reward = OptReward("bdv_reward_rate")
        // Loaded (today's loads reach the threshold) and shown: shows above 0.4 of the loads.
        assertEquals(OptStatus.STATUS_SUCCESS, load(reward))
        var closed = false
        reward.show(Robolectric.buildActivity(Activity::class.java).setup().get(), "reward", OptAdSceneType.INTER, object : OptAdShowListener {
            override fun onAdShowSuccess(info: OptAdInfo?) {}
            override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {}
            override fun onAdClicked(info: OptAdInfo?) {}
            override fun onAdClose(info: OptAdInfo?) { closed = true }
            override fun onAdReward(info: OptAdInfo?, count: Int) {}
            override fun onAdmobPingBack(info: OptAdInfo?) {}
        })
        AdTestUtil.waitFor { closed }
        // Still asked; its next ad is not shown, so shows fall to 0.4 of the loads or below: held back.
        assertEquals(OptStatus.STATUS_SUCCESS, load(reward))
        reward.destroy()
        assertEquals(OptStatus.STATUS_FAILED, load(reward))
    }
}
