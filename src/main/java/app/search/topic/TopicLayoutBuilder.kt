/*
 * Turns a list of topic models into one horizontal row of inflated chips. Each chip shows its
 * model's icon and title, and a TopicItemClickListener sends the title through onClick. The topics
 * field is not read by buildLayout, which works only on the sublist passed to it.
 */
package app.search.topic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui2.dpToPx
import com.dravelin.bibledailyverse.search.TopicModel
import com.dravelin.bibledailyverse.search.databinding.ItemTopicBinding

class TopicLayoutBuilder(
    val context: Context,
    val topics: List<TopicModel>,
    val onClick: (String) -> Unit
) {

    /**
     * Created on first use and then reused for every chip in every row.
     */
    val inflater by lazy { LayoutInflater.from(context) }

    fun buildLayout(topicSubList: List<TopicModel>): LinearLayout {
        val rowLayout = LinearLayout(context)
        topicSubList.forEachIndexed { colIndex, topic ->
            val binding = ItemTopicBinding.inflate(inflater)
            // A null icon keeps the layout's default image. Otherwise the value is converted with
            // toInt() and used as a resource id.
            topic.topicIconRes?.let { binding.ivIcon.setImageResource(it.toInt()) }
            binding.tvTitle.text = topic.topic
            binding.root.setOnClickListener(TopicItemClickListener(binding.root, this, topic))

            // Each chip is 39 dp tall with 12 dp after it. For a three-chip row that gives a 14 dp
            // inset, then chips 12 dp apart, with 12 dp after the last one.
            val colParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                39.dpToPx()
            ).apply {
                // Only the first item in a row gets a leading margin.
                setMargins(if (colIndex == 0) 14.dpToPx() else 0, 0, 12.dpToPx(), 0)
            }

            rowLayout.addView(binding.root, colParams)
        }
        return rowLayout
    }
}
