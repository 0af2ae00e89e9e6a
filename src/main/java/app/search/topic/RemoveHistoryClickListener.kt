/*
 * Deletes all saved search history when clicked, with the 600 ms guard timed by a tag on the view
 * passed in.
 */
package app.search.topic

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.search.SearchActivity
import kotlinx.coroutines.launch

class RemoveHistoryClickListener(
    private val view: View,
    private val activity: SearchActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val key = ClickTimeResIds.lastClickTime
        val now = SystemClock.elapsedRealtime()
        val last = view.getTag(key) as? Long ?: 0L
        val passed = now - last < 600
        if (passed) return
        val vm = activity.viewModel
        // The deletion runs in the view model's scope, so it keeps going after onClick returns and
        // is cancelled if the view model is cleared. The time tag is set before the deletion
        // finishes.
        vm.viewModelScope.launch {
            val dao = vm.historyDao.value
            dao.deleteAll()
        }
        view.setTag(key, SystemClock.elapsedRealtime())
    }
}
