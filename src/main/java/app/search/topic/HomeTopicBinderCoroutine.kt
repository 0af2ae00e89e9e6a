/*
 * Loads the topic map and binds it into a HomeTopicItemBinder. The outer run also subscribes to
 * the last topic, so later changes re-run the nested loader.
 */
package app.search.topic

class HomeTopicBinderCoroutine(@JvmField val binder: HomeTopicItemBinder) {
    class HomeTopicLoadCoroutine(@JvmField private val binder: HomeTopicItemBinder) {
        suspend fun run() {
            val topicFlows = TopicManager.fetchTopicMap()
            HomeTopicItemBinder.bindTopics(binder, topicFlows)
        }
    }

    suspend fun run() {
        val topicFlows = TopicManager.fetchTopicMap()
        HomeTopicItemBinder.bindTopics(binder, topicFlows)
        val lastTopic = TopicManager.lastTopic
        val owner = binder.owner
        // The nested loader only rebinds and never subscribes again, so repeated topic changes add
        // no observers.
        val observer = HomeTopicItemBinder.FunctionObserver(CallbackDispatcher(binder, 0))
        lastTopic.observe(owner, observer)
    }
}
