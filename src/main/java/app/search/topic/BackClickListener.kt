/*
 * Closes the search screen when clicked. Clicks that come within 600 ms of the last handled one
 * are ignored, timed by a tag on the view passed in rather than on the clicked view.
 */
package app.search.topic

import android.os.SystemClock
import android.view.View
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.search.SearchActivity

class BackClickListener(
    private val view: View,
    private val activity: SearchActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val key = ClickTimeResIds.lastClickTime
        val now = SystemClock.elapsedRealtime()
        val last = view.getTag(key) as? Long ?: 0L
        val passed = now - last < 600
        if (passed) return
        activity.finish()
        view.setTag(key, SystemClock.elapsedRealtime())
    }
}
