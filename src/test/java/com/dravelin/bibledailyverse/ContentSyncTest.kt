package com.dravelin.bibledailyverse

import android.os.Looper
import app.imgres.ResManager
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer

/**
 * A day verse added on the server reaches the content database (ResDB) by the sync the App starts
 * with it, and an image added there is queued in the image cache and downloaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["server"]) // a sandbox of its own, so the App opens ResDB afresh
class ContentSyncTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
            ApiServer.putRow("en", "daily_verse_day", "900", """{"date":"2026-12-15","reference":"John 1:1",""" +
                """"meditation":"The Word was with God.","prayer":"Lord, speak to me today. Amen."}""")
            ApiServer.putRow("en", "images", "901", """{"type":"verse_day","url":"img/day_901.png","hash":"h901"}""")
        }
    }

    @Test
    fun serverRowReachesResDbBySync() {
        val dao = (ResDB.getInstance() as ResDB_Impl).verseDayDao.value
        val images = DatabaseHolder.instance.getImgCacheDao()
        val deadline = System.currentTimeMillis() + 20_000
        while (runBlocking { images.findImgCacheById("901")?.cached != true } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("John 1:1", runBlocking { dao.getVerseById("900") }?.reference)
        val image = runBlocking { images.findImgCacheById("901") }!!
        assertTrue(File(ResManager.imgManager.getLocalPath(image)).length() > 0)
    }
}
