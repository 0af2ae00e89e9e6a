/*
 * Fills the search screen's topic area with chips built from the topic map, one chip for each map
 * entry, using that entry's first model. Clicking a chip opens a TopicDialog that is given the map
 * value looked up by the chip's topic string. The chips are split into no more than two rows, and
 * each row below the first is added with a 12 dp gap above it.
 */
package app.search.topic

import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui2.dpToPx
import com.dravelin.bibledailyverse.search.SearchActivity

class InitTopicsCoroutine(private val activity: SearchActivity) {

    suspend fun run() {
        val manager = TopicManager
        val topicMap = manager.fetchTopicMap()
        // Every entry's list must be non-empty, because first() throws on an empty list.
        val topics = topicMap.map { entry ->
            entry.value.first()
        }.toList()

        // A topic chip opens the topic's question card.
        val onClick: (String) -> Unit = { topic ->
            TopicDialog().apply { selectTopics(topicMap[topic]) }.showSafely(activity.supportFragmentManager, null)
        }

        val builder = TopicLayoutBuilder(activity, topics, onClick)

        val binding = activity.binding
        val rootLayout = binding.searchHistory.llTopicContainer
        // Old rows are removed first so that running this again does not stack duplicate rows.
        rootLayout.removeAllViews()

        val rowList = mutableListOf<LinearLayout>()
        // More than one topic is split into two rows; the first row takes the extra one.
        when (topics.count()) {
            1 -> {
                rowList.add(builder.buildLayout(topics))
            }

            0 -> {}

            else -> {
                // With 5 topics, (5 + 1) / 2 = 3, so the first row takes indices 0 to 2 and the
                // second row takes 3 and 4.
                val part1 = topics.subList(
                    0,
                    (topics.size + 1) / 2
                )
                val part2 = topics.subList(
                    (topics.size + 1) / 2,
                    topics.size
                )
                rowList.add(builder.buildLayout(part1))
                rowList.add(builder.buildLayout(part2))
            }
        }

        rowList.forEachIndexed { index, layout ->
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the second row gets the top margin.
                setMargins(0, if (index == 0) 0 else 12.dpToPx(), 0, 0)
            }
            rootLayout.addView(layout, layoutParams)
        }
    }
}
