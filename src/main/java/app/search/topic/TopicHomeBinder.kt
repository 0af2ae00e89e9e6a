/*
 * Binds a home card of topic tiles, two per row, each opening a TopicDialog for its topic.
 * topicMap is refilled at construction and on every TopicManager.lastTopic change, and each refill
 * redraws the adapter. convert rebuilds all rows from topicMap on each bind.
 */
package app.search.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.ui2.dpToPx
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.search.TopicModel
import com.dravelin.bibledailyverse.search.databinding.ItemHomeTopicBinding
import com.dravelin.bibledailyverse.search.databinding.LayoutHomeTopicBinding
import kotlinx.coroutines.launch

class TopicHomeBinder(val lifecycleOwner: TodayFragment) :
    QuickViewBindingItemBinder<TopicHomeBinder.TopicGroup, LayoutHomeTopicBinding>() {

    /**
     * Carries no data; each bind reads its topics from topicMap instead.
     */
    class TopicGroup

    // Made before init's fetch, which can end before the constructor does (when the query is done before
    // the main thread gets to wait for it) and fill the map there.
    val topicMap = java.util.concurrent.ConcurrentHashMap<String, List<TopicModel>>()

    init {
        lifecycleOwner.lifecycleScope.launch {
            updateTopics(TopicManager.fetchTopicMap())
            // The observer is registered only after the first fetch has finished, and each later
            // lastTopic change triggers a fresh fetch.
            TopicManager.lastTopic.observe(lifecycleOwner.viewLifecycleOwner) {
                lifecycleOwner.lifecycleScope.launch {
                    updateTopics(TopicManager.fetchTopicMap())
                }
            }
        }
    }

    /**
     * Swaps the map's contents and redraws; runCatching drops any exception thrown along the way.
     */
    private fun updateTopics(map: Map<String, List<TopicModel>>) = kotlin.runCatching {
        topicMap.clear()
        topicMap.putAll(map)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): LayoutHomeTopicBinding {
        return LayoutHomeTopicBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: BinderVBHolder<LayoutHomeTopicBinding>, data: TopicGroup) {
        // Takes the first model of each topic and reshuffles them on every bind; fetchTopicMap
        // never returns empty groups, so first() always finds one.
        val items = topicMap.map { it.value.first() }.shuffled()
        // Tapping a tile opens a dialog given every model that shares that topic name.
        val rowsBuilder = TopicLayoutBuilder(context, items) { topic ->
            TopicDialog().apply { selectTopics(topicMap[topic]) }.showSafely(lifecycleOwner.childFragmentManager, null)
        }
        val parent = holder.viewBinding.layout
        parent.removeAllViews()
        val rows = ArrayList<View>()
        // Lay out the topics two per row
        for (pair in items.chunked(2)) {
            val row = LinearLayout(rowsBuilder.context)
            row.weightSum = 2.0f
            pair.forEachIndexed { index, model ->
                val binding = ItemHomeTopicBinding.inflate(rowsBuilder.inflater)
                model.topicIconRes?.let { binding.icon.setImageResource(it) }
                binding.titleText.text = model.topic
                val root = binding.root
                root.setOnClickListener(TopicItemClickListener(root, rowsBuilder, model))
                row.addView(root, LinearLayout.LayoutParams(0, 44.dpToPx()).apply {
                    weight = 1.0f
                    // Only the left tile in a row gets a 10 dp right margin, which spaces the
                    // pair.
                    setMargins(0, 0, if (index != 0) 0 else 10.dpToPx(), 0)
                })
            }
            rows.add(row)
        }
        rows.forEachIndexed { index, view ->
            parent.addView(view, LinearLayout.LayoutParams(-1, -2).apply {
                // Adds 12 dp above every row except the first.
                setMargins(0, if (index == 0) 0 else 12.dpToPx(), 0, 0)
            })
        }
    }
}
