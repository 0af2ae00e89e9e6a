package com.dravelin.bibledailyverse.quiz

import com.dravelin.bibledailyverse.AppHost
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.imgshare.ShareDialog
import app.quiz.QuizPrefs
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.quiz.ui.QuizCollectListActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizImgDetailActivity
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer

/** Forty daily quizzes earn the first two pictures: the tab's paintings list them and share one as a card; the cover, loaded from the content host, opens the picture to zoom. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["quizsandbox"]) // a sandbox of its own: other tests close the databases
class CollectPicturesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    @Test
    fun collectedPicturesListShareAndOpen() {
        QuizHost.freshInstall()
        QuizPrefs.lastDailyQuizIndex2 = 40
        val tab = QuizHost.openTab()
        AppHost.tap(tab.binding!!.llTitleBar.action1)
        val list = AppHost.start(QuizHost.nextStarted().also { assertEquals(QuizCollectListActivity::class.java.name, it.component!!.className) })
        val rows = list.get().findViewById<RecyclerView>(R.id.rv)
        assertTrue(QuizHost.until { rows.adapter?.itemCount == 2 && rows.childCount > 0 })
        assertEquals("Bible Quiz", rows.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        AppHost.tap(rows.getChildAt(0).findViewById(R.id.btn_collect))
        val fragments = (list.get() as AppCompatActivity).supportFragmentManager
        assertTrue(QuizHost.until { fragments.fragments.any { it is ShareDialog && it.isAdded } })

        // The cover of the tab shows the next picture (from the content host, statics.example); a tap opens it large.
        val cover = tab.binding!!.qipCover
        assertTrue(QuizHost.until { cover.hasOnClickListeners() })
        AppHost.tap(cover)
        val detail = AppHost.start(QuizHost.nextStarted().also { assertEquals(QuizImgDetailActivity::class.java.name, it.component!!.className) })
        val photo = detail.get().findViewById<PhotoView>(R.id.photoView)
        assertTrue(QuizHost.until { photo.drawable != null })
        pinch(photo, 100f, 300f)
        assertTrue(photo.scale > 1f)
    }

    /** Two fingers on the view, moved from [from] to [to] pixels apart. */
    private fun pinch(view: View, from: Float, to: Float) {
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun event(action: Int, span: Float, count: Int) = MotionEvent.obtain(0, 0, action, count, props,
            Array(2) { i -> MotionEvent.PointerCoords().apply { x = 400f + (if (i == 0) -span else span) / 2; y = 400f; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from, 1))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from, 2))
        for (step in 1..5) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from + (to - from) * step / 5, 2))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to, 2))
    }
}
