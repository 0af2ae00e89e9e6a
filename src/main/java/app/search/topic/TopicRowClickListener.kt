/*
 * When clicked, passes a topic model's topic string to the holder's onClick callback and skips
 * clicks within 600 ms of the last handled one. The time is kept as a tag on the layout passed in.
 */
package app.search.topic

import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.search.TopicModel

class TopicRowClickListener(
    private val layout: LinearLayout,
    private val builder: TopicLayoutHolder,
    private val model: TopicModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        val topic = model
        val key = ClickTimeResIds.lastClickTime
        val now = SystemClock.elapsedRealtime()
        // A missing or non-Long tag counts as time 0.
        val last = layout.getTag(key) as? Long ?: 0L
        val passed = now - last < 600
        if (passed) return
        builder.onClick.invoke(topic.topic)
        layout.setTag(key, SystemClock.elapsedRealtime())
    }
}
