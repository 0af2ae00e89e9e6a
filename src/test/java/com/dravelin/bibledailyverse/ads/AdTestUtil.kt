package com.dravelin.bibledailyverse.ads

import ad.control.ShowFrequencyLimiter
import ads.InterstitialAdCache
import android.os.Looper
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.jalvator.ads.optAdApi.OptAdSdk
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import prefs.PrefsStore
import sdk.core.SdkCore

/** Runs the main looper (and lets the SDK's threads work) until cond holds, at most 20 s. */
object AdTestUtil {
    /**
     * Waits for this test's App to start the ads (AdManager.initSdk, queued on the main looper);
     * clears what outlives a test (the process-wide flags and show counters, and a server address
     * another test set: these tests run on the bundled "strategy"), and the SDK's show and load
     * limits (its limiter and the block deadlines and counts it keeps in its preferences).
     */
    fun started() {
        System.clearProperty("api_base_url")
        AdManager.sdkInitialized = false
        waitFor { AdManager.sdkInitialized && OptAdSdk.isInitialize() }
        ShowFrequencyLimiter.instance = null
        PrefsStore.getPreferences(SdkCore.getInstance().appContext)?.let { prefs ->
            val edit = prefs.edit()
            prefs.all.keys.filter { it.startsWith("show_frequency") || it.startsWith("key_ad") }.forEach { edit.remove(it) }
            edit.commit()
        }
        InterstitialAdCache.shownCount = 0
        AdManager.lastShowTime = 0
        AdManager.lastInterstitialTime = 0
    }

    fun waitFor(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", cond())
    }

    /** Starts the replacement server on its data with the interstitial bdv_inter served as [line] says, and points the app at it. */
    fun startServerWithInterstitial(line: String) {
        val data = java.io.File.createTempFile("server-data", ".tsv").apply { deleteOnExit() }
        data.writeText(server.ApiServer.DEFAULT_DATA.toFile().readText().replace("placement\tbdv_inter\t2\t22\ttp_bdv_inter\t2.2", line))
        System.setProperty("api_base_url", "http://127.0.0.1:${server.ApiServer.start(0, data.toPath())}/")
    }
}
