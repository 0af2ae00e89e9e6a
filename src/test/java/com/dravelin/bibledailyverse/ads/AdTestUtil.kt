package com.dravelin.bibledailyverse.ads

import ads.InterstitialAdCache
import android.os.Looper
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.jalvator.ads.optAdApi.OptAdSdk
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and lets the SDK's threads work) until cond holds, at most 20 s. */
object AdTestUtil {
    /**
     * Waits for this test's App to start the ads (AdManager.initSdk, queued on the main looper);
     * clears what outlives a test (the process-wide flags and show counters, and a server address
     * another test set: these tests run on the bundled "strategy").
     */
    fun started() {
        System.clearProperty("api_base_url")
        AdManager.sdkInitialized = false
        InterstitialAdCache.shownCount = 0
        AdManager.lastShowTime = 0
        AdManager.lastInterstitialTime = 0
        waitFor { AdManager.sdkInitialized && OptAdSdk.isInitialize() }
    }

    fun waitFor(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", cond())
    }
}
