/*
 * Handles a click on one topic chip by passing the model's topic string to the builder's onClick
 * callback. The guard time is stored on the layout passed in, which the builder sets to the chip's
 * own root view.
 */
package app.search.topic

import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.search.TopicModel

class TopicItemClickListener(
    private val layout: LinearLayout,
    private val builder: TopicLayoutBuilder,
    private val model: TopicModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        val topic = model
        val key = ClickTimeResIds.lastClickTime
        val now = SystemClock.elapsedRealtime()
        val last = layout.getTag(key) as? Long ?: 0L
        // Ignore clicks that come within 600 ms of the previous one.
        val passed = now - last < 600
        if (passed) return
        builder.onClick.invoke(topic.topic)
        // The time is stored only after the callback returns, so a callback that throws leaves the
        // old time in place.
        layout.setTag(key, SystemClock.elapsedRealtime())
    }
}
