package com.dravelin.bibledailyverse.ads

import android.app.Activity
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.google.gson.JsonParser
import com.jalvator.ads.optAdApi.OptAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer

/**
 * A shown interstitial's events reach the ad event server (/ad/event/): signed batches of at most
 * five, the register event on its own as the ad layer starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "adsandbox.AdEventsUploadTest"]) // a sandbox of its own: the ad SDK's singletons and its event store outlive a test
class AdEventsUploadTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    private fun batches() = ApiServer.uploads("/ad/event/").map { JsonParser.parseString(it).asJsonObject }

    @Test
    fun shownAdIsReported() {
        AdTestUtil.waitFor { AdManager.sdkInitialized && OptAdSdk.isInitialize() }
        AdManager.preloadBaseAds()
        AdTestUtil.waitFor { AdManager.interstitialCache.getReadyInfo(AdPlace.TOPIC_ANSWER_INTERSTITIAL) != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        InterstitialAdCache.showWithFallback(AdManager.interstitialCache, activity, AdPlace.TOPIC_ANSWER_INTERSTITIAL) {}
        // fewer than five wait for the next batch; the SDK's "report now" sends them
        AdTestUtil.waitFor { OptAdSdk.reportImmediately(); batches().any { "\"show_result\"" in it.toString() } }

        val batches = batches()
        val events = batches.map { b -> b["data"].asJsonArray.map { it.asJsonObject["event"].asString } }
        assertTrue(listOf("register") in events) // at once, on its own
        batches.forEach {
            assertTrue(it["data"].asJsonArray.size() in 1..5)
            assertEquals("md5", it["sign_type"].asString)
            assertTrue(it["sign"].asString.matches(Regex("[0-9a-f]{32}")))
        }
        val shown = batches.flatMap { it["data"].asJsonArray }.map { it.asJsonObject }.first { it["event"].asString == "show_result" }
        assertEquals(1, shown["status"].asInt)
        assertEquals(22, shown["adn_id"].asInt) // TradPlus, as the mediation config has it
    }
}
