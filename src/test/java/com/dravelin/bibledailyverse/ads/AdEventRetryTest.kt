/*
 * Starts a local ApiServer before the class and hands its URL to the app through a system
 * property. The test first lets the startup upload finish. It then makes the server refuse events,
 * reports five and checks that the refused batch is still both waiting and stored. Once the server
 * accepts again, five more reports must clear the kept events from the store, and one upload must
 * carry them unchanged.
 */
package com.dravelin.bibledailyverse.ads

import ads2.AdEventReporter
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.google.gson.JsonParser
import com.jalvator.ads.optAdApi.OptAdSdk
import eventreport.EventReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer

/** Five waiting ad events make a batch; a batch the server refuses stays stored and goes out again, unchanged, with the next one. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server", "adsandbox.AdEventRetryTest"]) // a sandbox of its own: the ad SDK's singletons and its event store outlive a test
class AdEventRetryTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system choose a free port. @BeforeClass sets the property before any
            // test runs.
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    @Test
    fun refusedBatchIsKeptAndSentAgain() {
        val reporter = EventReporter.EventReporterHolder.instance
        // The startup's own upload goes first, so its events are not counted with the five below.
        AdTestUtil.waitFor { AdManager.sdkInitialized && OptAdSdk.isInitialize() && ApiServer.uploads("/ad/event/").isNotEmpty() }
        // With nothing in flight, the next five events form a batch of their own.
        AdTestUtil.waitFor { !reporter.uploading.get() && reporter.uploadingEvents.isEmpty() }

        ApiServer.refuseEvents(true)
        repeat(5) { AdEventReporter.reportShouldShow(2, "bdv_inter", "retry_$it") }
        // Five events waiting once uploading stops means the refused batch was held back, not
        // dropped.
        AdTestUtil.waitFor { !reporter.uploading.get() && reporter.uploadingEvents.size == 5 }
        val kept = reporter.uploadingEvents.map { it.event }
        assertTrue(reporter.database.loadEvents().map { it.event }.containsAll(kept))

        ApiServer.refuseEvents(false)
        repeat(5) { AdEventReporter.reportShouldShow(2, "bdv_inter", "more_$it") }
        // The kept events leaving the store marks the resend as accepted.
        AdTestUtil.waitFor { reporter.database.loadEvents().none { it.event in kept } }
        val sent = ApiServer.uploads("/ad/event/").map { JsonParser.parseString(it).asJsonObject["data"].asJsonArray.map { e -> e.toString() } }
        // Each upload is turned into its data array as strings. This check holds only if one
        // upload's array equals the kept batch, in the same order.
        assertTrue(kept in sent)
        assertTrue(sent.all { it.size <= 5 })
    }
}
