/*
 * Loads topics from the resource database grouped by name, and signals topic changes through
 * lastTopic. A main-thread collector, started when the object is first used, fills lastTopic from
 * sticky ValueHolder events.
 */
package app.search.topic

import androidx.lifecycle.MutableLiveData
import app.core.ValueHolder
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import kotlinx.coroutines.launch
import viewmodel.SharedViewModelStore
import com.dravelin.bibledailyverse.search.TopicModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

object TopicManager {
    @JvmField
    val lastTopic = MutableLiveData<String>()

    private var job: Job? = null

    init {
        job?.cancel()
        job = MainScope().launch {
            // Each event's string form is posted to lastTopic, and the home binder refetches when
            // it changes.
            SharedViewModelStore.getEventViewModel()?.collectStickyEvent<ValueHolder>(ValueHolder::class.java.name, false) {
                lastTopic.value = it.toString()
            }
        }
    }

    suspend fun fetchTopicMap(): Map<String, List<TopicModel>> {
        val quizDailyDao = (ResDB.getInstance() as ResDB_Impl).topicDao.value
        // Parsed models that fail isValid are dropped before grouping, so every group holds at
        // least one model.
        val topics = quizDailyDao.findPlan().map {
            TopicModel(it.id, it.topicId, it.topic, it.reference, it.sentence, null, null).apply {
                parse()
            }
        }.filter { it.isValid }

        return topics.groupBy(TopicModel::topic).mapValues { it.value }
    }
}
