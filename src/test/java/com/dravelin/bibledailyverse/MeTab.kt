package com.dravelin.bibledailyverse

import android.os.Looper
import android.view.View
import app.base2.MeFragment
import app.home.NavTab
import androidx.viewbinding.ViewBindings
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Me tab of the running app's main screen, for the tests. */
object MeTab {
    /** Starts the app from the launcher and turns to its Me page (the app binds the Me module's host). */
    fun open(): MeFragment {
        val main = AppHost.mainScreen()
        val page: MeFragment = AppHost.page(main, NavTab.MORE)
        run(1)
        return page
    }

    /** A row of the Me page's settings section (the section has the id of its settings row too). */
    fun settingRow(me: MeFragment, id: Int): View = ViewBindings.findChildViewById(me.requireView().findViewById(R.id.setting), id)!!

    /** A user's tap (AppHost.tap: shown, at least 32 dp a side), later than the 600 ms guard of the last one. */
    fun tap(view: View) {
        run(1)
        AppHost.tap(view)
        run(1)
    }

    fun run(seconds: Long) {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
