package app.click

import android.os.SystemClock
import android.view.View

object ClickTagUtils {
    /** Stores the click time under the tag key [id]; click handlers ignore taps within 600 ms of it. */
    @JvmStatic
    fun setClickTime(view: View?, id: Int) {
        view?.setTag(id, SystemClock.elapsedRealtime())
    }
}
