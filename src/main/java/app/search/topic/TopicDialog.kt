/*
 * Shows a question card first, then, on request, picks one random result from the selected topics
 * and shows its Bible reference and verse text on an answer card, with action-bar buttons to share
 * the verses as an image or as text. selectTopics must run before loadResult. loadResult sets
 * currentTopic, which getFrom, getOriContent and getContent read to build the reference and query
 * the verse database. A companion map, shared by all instances, records the result ids already
 * shown per topic id, so results do not repeat until every one has been shown.
 */
package app.search.topic

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.EventLogger
import app.core.StringIds
import app.dialog.BaseDialog
import app.imgshare.ShareDialog
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.search.TopicModel
import com.dravelin.bibledailyverse.search.databinding.DialogTopicBinding
import com.dravelin.bibledailyverse.search.databinding.LayoutCardAnswerBinding
import com.dravelin.bibledailyverse.search.databinding.LayoutCardQuestionBinding
import kotlinx.coroutines.launch

class TopicDialog : BaseDialog<DialogTopicBinding>() {

    var viewed = false

    private var topics: List<TopicModel>? = null
    var currentTopic: TopicModel? = null
        private set
    /**
     * Lazy, so each card is inflated on first use and the same binding is reused every time it is
     * put back into the container.
     */
    private val questionCard = lazy { LayoutCardQuestionBinding.inflate(layoutInflater) }
    private val answerCard = lazy { LayoutCardAnswerBinding.inflate(layoutInflater) }

    override fun setupViews(view: View) {
        removeDimBackground()
        binding?.apply {
            backIcon.setOnClickListener(DismissClickListener(backIcon, this@TopicDialog))
            // The interstitial first, then the answer (TopicResultCallback).
            actionButton.setOnClickListener(TopicAnswerClickListener(actionButton, this@TopicDialog))

            topicActionBar.ivFavorite.setOnClickListener { }
            topicActionBar.ivImgSave.setOnClickListener {
                lifecycleScope.launch {
                    val shareDialog = ShareDialog()
                    // The image share receives the formatted reference plus each verse's text as a
                    // separate list entry.
                    shareDialog.setTextContent(getFrom(), ArrayList(getOriContent().map { it.content }))
                    shareDialog.showSafely(childFragmentManager, null)
                }
            }
            topicActionBar.ivTextShare.setOnClickListener {
                // Copy or send the verse as text.
                lifecycleScope.launch { TopicTextSheetCoroutine(this@TopicDialog).run() }
            }
        }

        updateActionText()
        questionCard.value.tvTitle.setText(StringIds.topic_what_want_know)
        questionCard.value.tvContent.setText(StringIds.topic_think_question_click_answer)

        binding?.apply {
            // Clearing first matters because the same card view may already sit in the container,
            // and adding a view that still has a parent throws.
            flContainer.removeAllViews()
            flContainer.addView(questionCard.value.root)
            // The action bar stays hidden until loadResult puts an answer on screen.
            topicActionBar.root.isVisible = false
        }
    }

    fun selectTopics(
        newTopics: List<TopicModel>?,
    ) {
        newTopics?.firstOrNull()?.topicId?.let { topicId ->
            EventLogger.logEventWithCode(4, "topic_select", topicId)
        }
        this.topics = newTopics
    }

    fun loadResult() {
        val topicId = topics?.firstOrNull()?.topicId ?: return
        EventLogger.logEventWithCode(4, "topic_result", topicId)
        // The key is the topicId of the first model only, so the whole list is tracked under that
        // one id.
        val seenSet = seenIdsByTopic.getOrPut(topicId) { mutableSetOf() }
        // Once every result of the topic was shown, start over with all of them
        val candidates = topics?.filter { it.id !in seenSet }
            ?.takeIf { it.isNotEmpty() } ?: topics.also { seenSet.clear() }

        // Example: ids A, B, C with A and B seen leaves only C, which is picked and marked. On the
        // next call nothing is left, so the set is cleared and all three are candidates again,
        // including C.
        val selectedModel = candidates?.random()?.also { seenSet.add(it.id) }
        currentTopic = selectedModel
        answerCard.value.tvTitle?.setText(StringIds.topic_god_words)
        // Filling the card needs a database query, so it runs in a coroutine and the text can
        // appear after the card is already attached.
        lifecycleScope.launch {
            showAnswer(answerCard.value)
        }
        binding?.apply {
            flContainer.removeAllViews()
            flContainer.addView(answerCard.value.root)
            topicActionBar.root.isVisible = true
        }
    }

    /**
     * The label switches to the "again" text only while viewed is true.
     */
    fun updateActionText() {
        val resId =
            if (viewed) StringIds.topic_again_button else StringIds.topic_view_button
        binding?.actionText?.setText(resId)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    suspend fun showAnswer(card: LayoutCardAnswerBinding = answerCard.value) {
        card.tvFrom.text = getFrom()
        card.tvContent.text = getContent()
    }

    suspend fun getFrom(): String {
        val citation = currentTopic?.bibleCitation ?: return ""
        // If no book number matches, the name is empty and the result starts with a space.
        val bookName = BibleBook.books().find { it.bookNumber == citation.bookNumber }?.bookName ?: ""
        // Only the first and last numbers are used: chapter 3 with verses [16, 17, 18] gives
        // "3:16-18", a single verse gives "3:16", and an empty list gives "3:".
        val verseStr = citation.verseNumbers.let {
            if (it.size > 1) {
                "${it.first()}-${it.last()}"
            } else {
                it.firstOrNull() ?: ""
            }
        }
        return "$bookName ${citation.chapterNumber}:$verseStr"
    }

    private suspend fun getOriContent(): List<BibleVerse> {
        val citation = currentTopic?.bibleCitation ?: return emptyList()
        // A null result from the DAO becomes an empty list, so callers never see null.
        return BibleDatabase.getInstance()
            .bibleDao()
            .getVersesByNumbers(
                citation.bookNumber,
                citation.chapterNumber,
                citation.verseNumbers,
            ) ?: emptyList()
    }

    suspend fun getContent(): String {
        // Gives an empty string when there is no current topic or no verses come back.
        return getOriContent().joinToString("\n") { it.content }
    }

    /**
     * Kept in the companion object, so the seen results survive dismissing and recreating the
     * dialog.
     */
    companion object {
        // Topic id to the ids of the results already shown for it
        private val seenIdsByTopic = LinkedHashMap<String, MutableSet<Any?>>()
    }
}
