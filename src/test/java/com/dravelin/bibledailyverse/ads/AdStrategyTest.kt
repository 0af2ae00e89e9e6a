package com.dravelin.bibledailyverse.ads

import ads.config.AdConfigManager
import ads.loader3.MultiTypeAdLoaderB
import ads.loader3.MultiTypeAdLoaderC
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.jalvator.ads.optAdApi.OptAdSdk
import com.jalvator.ads.optAdApi.ad.OptReward
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rewardad.RewardLoaderRegistry
import server.ApiServer

/**
 * Placements of the server's /admediation/init that load through the mix and mix-lite strategies
 * (the better eCPM wins), and whose instances carry request limits (a load over them is refused).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "adsandbox.AdStrategyTest"]) // a sandbox of its own: the ad SDK's singletons and caches outlive a test
class AdStrategyTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    @Before
    fun serverConfig() {
        AdManager.sdkInitialized = false
        AdTestUtil.waitFor { AdManager.sdkInitialized && OptAdSdk.isInitialize() && AdConfigManager.getInstance().config?.localConfig == 0 }
    }

    /** Loads the placement through its public handle; returns the end status and error. */
    private fun load(reward: OptReward): Pair<OptStatus?, OptAdError?> {
        var end: Pair<OptStatus?, OptAdError?>? = null
        reward.loadAd(true, object : OptAdLoadListener {
            override fun onAdLoadFirst(info: OptAdInfo?) {}
            override fun onAdLoadEnd(status: OptStatus?, info: OptAdInfo?, error: OptAdError?) { end = status to error }
            override fun cannotConcurrencyLoadByPlacementIsLoading() {}
        })
        AdTestUtil.waitFor { end != null }
        return end!!
    }

    @Test
    fun mixKeepsTheHigherEcpm() {
        val reward = OptReward("bdv_reward_mix")
        load(reward)
        assertTrue(RewardLoaderRegistry.getInstance().controllers["bdv_reward_mix"] is MultiTypeAdLoaderC)
        assertEquals(3001L, reward.isReady()!!.instanceId)
    }

    @Test
    fun mixLiteKeepsTheHigherEcpm() {
        val reward = OptReward("bdv_reward_lite")
        load(reward)
        assertTrue(RewardLoaderRegistry.getInstance().controllers["bdv_reward_lite"] is MultiTypeAdLoaderB)
        assertEquals(3011L, reward.isReady()!!.instanceId)
    }

    @Test
    fun requestLimitsRefuseTheNextLoad() {
        // One request an hour (the instance's request_frequency_interval): after a load, the next one asks no instance.
        val capped = OptReward("bdv_reward_capped")
        assertEquals(OptStatus.STATUS_SUCCESS, load(capped).first)
        capped.destroy()
        assertEquals(OptStatus.STATUS_FAILED, load(capped).first)
        assertNull(capped.isReady())
    }
}
