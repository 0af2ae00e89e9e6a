/*
 * After a 300 ms wait, shows the rating dialog on the top activity when it is a FragmentActivity
 * whose state is not saved, then stores the app version name under RATING_VERSION.
 */
package app.rating

import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.util2.Prefs
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.delay

class ShowRatingCoroutine{
    suspend fun run() {
        delay(300)
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity !is FragmentActivity) return
        if (activity.supportFragmentManager.isStateSaved) return
        val fragmentManager = activity.supportFragmentManager
        RatingDialog().showSafely(fragmentManager, null)
        Prefs.preferences.edit {
            putString("RATING_VERSION", AppUtils.getAppVersionName())
        }
    }
}
