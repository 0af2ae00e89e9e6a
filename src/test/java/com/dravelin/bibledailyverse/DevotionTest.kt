/*
 * Walks the daily devotion screens by hand. Each tap only records the intent it fires, and the
 * test builds the next activity from that intent with Robolectric, from the Me page to the list,
 * to the detail and to the result. PushHost.waitFor polls for work that finishes later: the list's
 * adapter, the rows' pictures and the read mark the detail writes to the user database. The test
 * ends when the result screen's return button finishes that screen.
 */
package com.dravelin.bibledailyverse

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.module.me.DevotionActivity
import com.dravelin.bibledailyverse.module.me.DevotionDetailActivity
import com.dravelin.bibledailyverse.module.me.DevotionResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** Daily devotion: the list from the content database, a devotion read (and marked read), then its result screen. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["devotion"]) // a sandbox of its own: other tests close the user database
class DevotionTest {
    /**
     * Runs once before the test: start(0) returns the port the local server bound, and that port
     * goes into the base URL the app reads from the api_base_url property.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/") // the content host's images
        }
    }

    @Test
    fun readADevotion() {
        val me = MeTab.open()
        MeTab.tap(me.requireView().findViewById(R.id.pray))
        // setup() takes the activity through create, start and resume, so the list's views exist
        // before they are looked up.
        val list = Robolectric.buildActivity(DevotionActivity::class.java, shadowOf(me.requireActivity()).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        PushHost.waitFor { rows.adapter != null }
        assertTrue(rows.adapter!!.itemCount > 0)
        // Measuring and laying out the list to a fixed 1080 by 2000 frame makes the RecyclerView
        // attach its child rows, which the picture check below reads.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        // Each row's picture loads from the content host (not the placeholder colour).
        val pictures = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<ImageView>(R.id.iv) }
        PushHost.waitFor { pictures.all { it.drawable is BitmapDrawable } }
        // The drawables go into the failure message; isNotEmpty is needed because all() is true
        // for an empty list.
        assertTrue(pictures.map { it.drawable }.toString(), pictures.isNotEmpty() && pictures.all { it.drawable is BitmapDrawable })
        MeTab.tap(rows.getChildAt(0))
        val detail = Robolectric.buildActivity(DevotionDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val devotion = detail.devotion!!
        // Opening the detail stores a note row; this waits until any row exists, and the assertion
        // after the title check requires one with this devotion's id.
        PushHost.waitFor { runBlocking { (DatabaseHolder.instance as DefDB_Impl).getNoteDao().getAll() }.isNotEmpty() }
        assertEquals(devotion.title, detail.findViewById<TextView>(R.id.tv_devotion_title).text.toString())
        assertTrue(runBlocking { (DatabaseHolder.instance as DefDB_Impl).getNoteDao().getAll() }.any { it.id == devotion.id })
        MeTab.tap(detail.findViewById(R.id.tv_amen))
        // The amen tap starts the result screen; its intent is checked by class name before that
        // screen is built from it.
        val done = shadowOf(detail).nextStartedActivity
        assertEquals(DevotionResultActivity::class.java.name, done.component!!.className)
        val result = Robolectric.buildActivity(DevotionResultActivity::class.java, done).setup().get()
        MeTab.tap(result.findViewById(R.id.btn_return))
        assertTrue(result.isFinishing)
    }
}
