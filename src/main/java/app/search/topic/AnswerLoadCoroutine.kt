/*
 * Fills the answer card's content and source lines from the dialog, and leaves them untouched when
 * the current topic has no citation.
 */
package app.search.topic

import com.dravelin.bibledailyverse.search.databinding.LayoutCardAnswerBinding

class AnswerLoadCoroutine(private val host: TopicDialog, private val binding: LayoutCardAnswerBinding) {
    suspend fun run() {
        host.currentTopic?.bibleCitation ?: return
        binding.tvContent.text = host.getContent()
        binding.tvFrom.text = host.getFrom()
    }
}
