/*
 * Launches the dialog's answer display on click, and drops any click that comes within 600 ms of
 * the last accepted one on that view.
 */
package app.search.topic

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ids.ClickTimeResIds
import kotlinx.coroutines.launch

class ThrottledShowClickListener(val view: View, val viewModel: TopicDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = (view.getTag(ClickTimeResIds.lastClickTime) as? Long) ?: 0L
        val currentTime = SystemClock.elapsedRealtime()
        val cooldownMs = 600L

        if (currentTime - lastClickTime < cooldownMs) {
            return
        }

        viewModel.lifecycleScope.launch {
            viewModel.showAnswer()
        }

        // Uses the same tag key as ThrottledClickListener, so the two listeners would share one
        // cooldown on the same view.
        view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
