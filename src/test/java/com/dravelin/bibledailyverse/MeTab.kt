package com.dravelin.bibledailyverse

import android.os.Looper
import android.view.View
import app.base2.HomeCallbacks
import app.base2.MeFragment
import app.base2.ProgressTracker
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An app screen, as the main screen is one, to show the tab in. */
class HostActivity : app.ui.BaseActivity() {
    override fun createContentView() = android.widget.FrameLayout(this)
}

/** The Me tab as the main screen shows it, for the tests. */
object MeTab {
    /** The Me module's host, app.bridge2.MeModuleImpl; the test is skipped while it is out of the build. */
    fun bindHost() {
        val host = runCatching { Class.forName("app.bridge2.MeModuleImpl").getDeclaredConstructor().newInstance() as HomeCallbacks }.getOrNull()
        ProgressTracker.moduleBinder = host!!
    }

    /** The tab in an activity, its host bound. */
    fun open(): MeFragment {
        bindHost()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = MeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        run(1)
        return fragment
    }

    /** A user's tap, later than the 600 ms guard of the last one. */
    fun tap(view: View) {
        run(1)
        view.performClick()
        run(1)
    }

    fun run(seconds: Long) {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
