/*
 * Launches the dialog's result load on click, and drops any click that comes within 600 ms of the
 * last accepted one on that view.
 */
package app.search.topic

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ids.ClickTimeResIds
import kotlinx.coroutines.launch

class ThrottledClickListener(val view: View, val viewModel: TopicDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = (view.getTag(ClickTimeResIds.lastClickTime) as? Long) ?: 0L
        val currentTime = SystemClock.elapsedRealtime()
        val cooldownMs = 600L

        if (currentTime - lastClickTime < cooldownMs) {
            return
        }

        viewModel.lifecycleScope.launch {
            viewModel.loadResult()
        }

        // The time is stamped only when a click is accepted, so ignored taps never extend the
        // cooldown; an untagged view reads as time 0.
        view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
