package app.search.topic

/** The topic answer's interstitial result (shown or not): either way the dialog then shows the answer. */
class TopicResultCallback(private val fragment: TopicDialog) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        fragment.loadResult()
    }
}
