/*
 * When a mood is picked, opens a share dialog on the fragment manager given at construction. The
 * dialog's title is the did-you-know string, and the picked content is its only item.
 */
package app.bridge2

import androidx.fragment.app.FragmentManager
import app.core.StringIds
import app.imgshare.ShareDialog
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.module.mood.MoodDialogFragment

class DidYouKnowCallbackImpl(private val fragmentManager: FragmentManager) : MoodDialogFragment.MoodPickListener {
    override fun onMoodPicked(content: String) {
        val share = ShareDialog().apply {
            setContent(Ktx.app.getString(StringIds.more_did_you_know), listOf(content))
        }
        val fm = fragmentManager
        share.showSafely(fm, null)
    }
}
