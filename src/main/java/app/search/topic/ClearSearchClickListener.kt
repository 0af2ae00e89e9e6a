/*
 * Empties the search field when clicked, with the same 600 ms guard, timed by a tag on the view
 * passed in.
 */
package app.search.topic

import android.os.SystemClock
import android.view.View
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.search.databinding.LayoutSearchBarBinding

class ClearSearchClickListener(
    private val view: View,
    private val binding: LayoutSearchBarBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val key = ClickTimeResIds.lastClickTime
        val now = SystemClock.elapsedRealtime()
        val last = view.getTag(key) as? Long ?: 0L
        val passed = now - last < 600
        if (passed) return
        binding.etSearch.text?.clear()
        // The time is stored only after a click is handled, so ignored clicks do not extend the
        // wait.
        view.setTag(key, SystemClock.elapsedRealtime())
    }
}
