/*
 * Handles a tap on the topic answer with a 600 ms debounce: it marks the dialog viewed, shows the
 * answer interstitial with a fallback, then refreshes the action text.
 */
package app.search.topic

import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import app.ids.ClickTimeResIds
import ads.InterstitialAdCache
import com.dravelin.bibledailyverse.module.ad.AdManager
import com.dravelin.bibledailyverse.module.ad.AdPlace

class TopicAnswerClickListener(
    @JvmField val view: LinearLayout,
    @JvmField val fragment: TopicDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val clicked = view
        val lastClickTime = ClickTimeResIds.lastClickTime
        val tag = clicked.getTag(lastClickTime) as? Long
        val lastTime = tag ?: 0L
        if (SystemClock.elapsedRealtime() - lastTime < 600L) {
            return
        }
        // viewed is set before the ad and before updateActionText, so the text shows the answered
        // state. TopicResultCallback receives the ad outcome.
        fragment.viewed = true
        val cache = AdManager.interstitialCache
        val activity = fragment.requireActivity()
        InterstitialAdCache.showWithFallback(cache, activity, AdPlace.TOPIC_ANSWER_INTERSTITIAL, TopicResultCallback(fragment))
        fragment.updateActionText()
        // Stamped only after an accepted tap, so ignored taps do not extend the window.
        clicked.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
