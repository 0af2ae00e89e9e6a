package app.rating

import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.util2.Prefs
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.b_2
import kotlinx.coroutines.delay

class ShowRatingCoroutine{
    suspend fun run() {
        delay(300)
        val activity = a_2.b() ?: return
        if (activity !is FragmentActivity) return
        if (activity.supportFragmentManager.N()) return
        val fragmentManager = activity.supportFragmentManager
        RatingDialog().showSafely(fragmentManager, null)
        Prefs.getPreferences().edit {
            // The version is written only after showSafely runs, so any early return leaves it
            // unchanged.
            putString("RATING_VERSION", b_2.a())
        }
    }
}
