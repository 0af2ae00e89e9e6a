/*
 * Holds the reading position as a (book number, chapter number) pair and the screen's scroll
 * offset, and computes which chapter "continue reading" should open. The progress flow comes from
 * ProgressTracker.
 */
package app.base2

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

public class MeViewModel : BaseViewModel() {
    var latestProgress: Pair<Int, Int>? = null
    var scrollPosition: Int = 0
    private var progressJob: Job? = null

    /** Keeps [latestProgress] in sync with the tracked progress and returns its flow. */
    fun queryLatestProgress() =
        ProgressTracker.moduleBinder.getViewModel().also { progressFlow ->
            progressJob?.cancel()
            progressJob = viewModelScope.launch {
                progressFlow.collectLatest { latestProgress = it }
            }
        }

    fun continueReading() {
        viewModelScope.launch {
            val progress = latestProgress
            if (progress == null) {
                // With no progress recorded, reading starts at book 1, chapter 1.
                ProgressTracker.moduleBinder.setRange(1, 1)
                return@launch
            }
            val bookNumber = progress.first
            val chapterNumber = progress.second
            val verses = BibleDatabase.getInstance().bibleDao().getVerses(bookNumber, chapterNumber)
            // The chapter must have at least one verse, because last() throws on an empty list.
            val lastVerse = verses.last()
            val nextVerse = BibleDatabase.getInstance()
                .bibleDao()
                .getVersesByIds(listOf(lastVerse.id + 1)).firstOrNull()
            if (nextVerse != null) {
                ProgressTracker.moduleBinder.setRange(nextVerse.bookNumber, nextVerse.chapterNumber)
            } else {
                // When no verse follows, the same chapter is opened again.
                ProgressTracker.moduleBinder.setRange(bookNumber, chapterNumber)
            }
        }
    }
}
