package com.dravelin.bibledailyverse.ads

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.jalvator.ads.optAdApi.OptAdSdk
import eventreport.EventReporter
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Ad events kept from earlier runs are capped at 3000 as the ad layer starts: the oldest go, the newest stay. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["adsandbox.AdEventCapTest"]) // a sandbox of its own: the ad SDK's singletons and its event store outlive a test
class AdEventCapTest {
    @Test
    fun storedEventsAreCappedAt3000() {
        val context: Context = RuntimeEnvironment.getApplication()
        assertNull(EventReporter.EventReporterHolder.instance.database) // the ad layer has not started yet
        // Offline, as when the 3010 events below were kept.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("eventsReport.db").apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT,event)")
            db.version = 1
            db.beginTransaction()
            repeat(3010) { db.insert("events", null, ContentValues().apply { put("event", "{\"event\":\"should_show\",\"scene_name\":\"s$it\"}") }) }
            db.setTransactionSuccessful()
            db.endTransaction()
        }

        AdTestUtil.waitFor { AdManager.sdkInitialized && OptAdSdk.isInitialize() }
        val reporter = EventReporter.EventReporterHolder.instance
        AdTestUtil.waitFor { reporter.pendingEvents.size >= 2990 }
        val kept = Regex("\"scene_name\":\"s(\\d+)\"")
        val stored = reporter.database.loadEvents().mapNotNull { kept.find(it.event)?.groupValues?.get(1)?.toInt() }.toSet()
        assertTrue((0..9).none { it in stored })         // beyond the cap: the oldest dropped
        assertTrue((13 until 3010).all { it in stored }) // the newest kept (the start's own events count too)
        assertTrue(reporter.pendingEvents.none { "\"s0\"" in it.event })
    }
}
