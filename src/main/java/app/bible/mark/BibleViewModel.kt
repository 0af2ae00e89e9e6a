/*
 * Loads the current chapter's verses and joins them with stored bookmarks, highlights and notes
 * into one BibleBookmarkGroup published on contentFlow, optionally trimmed to a reading-plan item
 * and synced with the audio player. The shared lastReadBible object holds the reading position.
 * Navigation methods change it, persist it through saveLastRead and then call fetchBibleContent,
 * which reads it, so the position must be updated before a fetch. Bookmark and note writes go
 * straight to the DAOs. Each new emission from the three DAO flows rebuilds the group.
 */
package app.bible.mark

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.bible.BiblePreferences
import app.bible.ReaderSettings
import app.bible.ReaderSettingsProvider
import app.playback.PlayerManager
import app.util2.CommonUtils
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.framework.PlanBibleData
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.module.bible.LastReadBible
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

open class BibleViewModel : BaseViewModel() {
    companion object {
        /**
         * Both maps live in the companion, so every BibleViewModel instance shares them.
         */
        val cache = LinkedHashMap<Any, Any>()
        val secondaryCache = LinkedHashMap<Any, Any>()
    }

    private val repositoryLazy = lazy { DatabaseHolder.instance }
    val repository: ReaderSettingsProvider get() = repositoryLazy.value
    /**
     * Read from preferences once on first access; navigation mutates this same object, and
     * saveLastRead stores a copy back.
     */
    private val lastReadLazy = lazy { BiblePreferences.lastReadBible }
    val lastReadBible: LastReadBible get() = lastReadLazy.value
    /**
     * Chapter navigation sets this to -1 before reloading.
     */
    var pendingIndex: Int? = null
    lateinit var curBibleBook: BibleBook
    var planData: PlanBibleData? = null
    var themeColor = ReaderSettings.bgColor
    var fontSize = ReaderSettings.contentSize
    var lineSpacing = ReaderSettings.lineHeight
    var font = ReaderSettings.font
    /**
     * Holds selection positions; fetchBibleContent clears it, and rows are matched against it with
     * a one-row offset when planData is set.
     */
    val selectedIndexes = arrayListOf<Int>()

    /**
     * Verse to show once the next chapter is drawn: -1 is the top of the chapter, else a 1-based
     * verse number; the reader clears it after the jump.
     */
    var targetVerse: Int? = null

    private var loadJob: Job? = null
    var audioEnabled = true
    var persistLastRead = true
    var filterByPlan = true
    val contentFlow = MutableStateFlow<BibleBookmarkGroup?>(null)
    fun fetchBibleContent() {
        selectedIndexes.clear()
        // Cancelling the previous load stops an older chapter's collector from overwriting
        // contentFlow after a newer chapter is shown.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // An unknown book id falls back to BibleBook(1, "").
            curBibleBook = BibleBook.getAllBooks().find { it.bookNumber == lastReadBible.lastReadBookID } ?: BibleBook(1, "")
            val dao = BibleDatabase.getInstance().bibleDao()

            val dataList = dao.getVerses(lastReadBible.lastReadBookID, lastReadBible.lastReadChapterIndex)
            val verseIds = dataList.map { it.id }
            // Only the first verse's id is passed to the bookmark query, and only the first
            // bookmark returned is kept; highlights and notes are looked up for every verse and
            // paired with each verse by verseId, or null when none match.
            combine(
                repository.bibleBookmarkDao.getByVerseIds(listOfNotNull(verseIds.firstOrNull())),
                repository.bibleHighlightDao.getByVerseIds(ArrayList(verseIds)),
                repository.bibleNoteDao.getByVerseIds(ArrayList(verseIds))
            ) { book, verse, note ->
                BibleBookmarkGroup(
                    curBibleBook,
                    book.firstOrNull(),
                    dataList.map { chapter ->
                        BibleContentData(
                            chapter,
                            verse.find { it.verseId == chapter.id },
                            note.find { it.verseId == chapter.id })
                    }
                )
            }.collectLatest { d ->
                planData?.takeIf { filterByPlan }?.let { plan ->
                    val currentChapter = plan.items.getOrNull(plan.finishIndex)?.verseIndexes
                    // Row 0 is always kept; other rows stay only if their verse number is in the
                    // plan item at finishIndex. With verseIndexes [3,4], a 10-verse chapter leaves
                    // three rows: verses 1, 3 and 4. If finishIndex is out of range, only row 0
                    // remains.
                    d.content = d.content.filterIndexed { index, it ->
                        index == 0 || (currentChapter?.contains(it.verse.verseNumber) == true)
                    }
                }
                // The offset depends on planData being non-null, not on filterByPlan: with a plan,
                // row 1 matches selected index 0.
                d.content.forEachIndexed { index, item ->
                    item.isSelected = selectedIndexes.contains(index - if (planData != null) 1 else 0)
                }
                // The content is published before the player is touched, so the list updates even
                // when no media item matches.
                contentFlow.value = d
                if (audioEnabled) {
                    // The first row's audioId picks the chapter's media item.
                    with(d.content.first()) {
                        // Move the player to the media item of this chapter unless it is already current
                        if (PlayerManager.player.currentMediaItem?.mediaId != verse.audioId) {
                            val audioId = verse.audioId
                            val count = PlayerManager.player.mediaItemCount
                            var mediaIndex: Int? = null
                            // Linear scan for the first item whose mediaId matches; with no match,
                            // the player is left as it is.
                            for (i in 0 until count) {
                                if (PlayerManager.player.getMediaItemAt(i).mediaId == audioId) {
                                    mediaIndex = i
                                    break
                                }
                            }
                            mediaIndex?.let {
                                // Captured before seekTo, so playback restarts only if it was
                                // playing or about to play.
                                val resume = PlayerManager.player.playWhenReady || PlayerManager.player.isPlaying
                                PlayerManager.player.seekTo(it, 0L)
                                if (resume) {
                                    PlayerManager.play()
                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Explanations of the verses of this chapter go into secondaryCache by verse number. The app
     * ships no explanation text, so nothing is added and no explanation rows show.
     */
    suspend fun loadExplanations(chapterNumber: Int) = Unit

    /**
     * Steps forward a chapter, or to chapter 1 of the next book past the last chapter. For
     * example, in a five-chapter book, chapter 5 moves to the next book. At the end of the last
     * book it returns false without saving or fetching, though pendingIndex is still reset.
     */
    suspend fun nextChapter(): Boolean {
        pendingIndex = -1
        val dao = BibleDatabase.getInstance().bibleDao()
        // The highest chapter is taken as the last entry of the returned list.
        val chapterNumbers: Int = dao.getChapterNumbers(lastReadBible.lastReadBookID).last()
        if (lastReadBible.lastReadChapterIndex < chapterNumbers) {
            lastReadBible.lastReadChapterIndex++
            saveLastRead(lastReadBible)
        } else {
            val last = BibleBook.getAllBooks().last().bookNumber
            if (lastReadBible.lastReadBookID >= last) {
                lastReadBible.lastReadBookID = last
                return false
            }
            lastReadBible.lastReadBookID++
            lastReadBible.lastReadChapterIndex = 1
            saveLastRead(lastReadBible)
        }
        fetchBibleContent()
        return true
    }

    /**
     * Steps back a chapter, or from chapter 1 to the last chapter of the previous book: chapter 1
     * of book 3 becomes book 2's last chapter. At book 1, chapter 1, it returns false with nothing
     * saved.
     */
    suspend fun previousChapter(): Boolean {
        pendingIndex = -1
        if (lastReadBible.lastReadChapterIndex != 1) {
            lastReadBible.lastReadChapterIndex--
        } else {
            if (lastReadBible.lastReadBookID > 1) {
                val dao = BibleDatabase.getInstance().bibleDao()
                // The book id is decremented before the query, so the chapter list is the previous
                // book's.
                lastReadBible.lastReadBookID--
                dao.getChapterNumbers(lastReadBible.lastReadBookID).also { list ->
                    lastReadBible.lastReadChapterIndex = list.last()
                }
            } else {
                lastReadBible.lastReadBookID = 1
                return false
            }

        }
        saveLastRead(lastReadBible)
        fetchBibleContent()
        return true
    }


    /**
     * Collapses numbers into runs. [5,1,2,3,7,8] sorts to 1,2,3,5,7,8 and gives "1-3,5,7-8".
     * Duplicates are not merged: [2,2,3] gives "2,2-3". Empty input gives an empty string.
     */
    fun formatRanges(numbers: ArrayList<Int>): String {
        if (numbers.isEmpty()) return ""
        val result = mutableListOf<String>()
        val arr = numbers.sorted()
        var start = arr[0]
        var end = arr[0]
        fun flush() {
            result += if (start == end) "$start"
            else "$start-$end"
        }
        for (i in 1 until arr.size) {
            val x = arr[i]
            if (x == end + 1) end = x
            else {
                flush()
                start = x
                end = x
            }
        }
        flush()
        return result.joinToString(",")
    }

    /**
     * The same verse gives "Name 3:16"; a span gives "Name 3:(16-18)", with the chapter always
     * taken from the start verse.
     */
    fun formatReference(verse: BibleVerse, endVerse: BibleVerse) =
        curBibleBook.bookName + " " + verse.chapterNumber + ":" + if (verse.id == endVerse.id) verse.verseNumber.toString() else "(${verse.verseNumber}-${endVerse.verseNumber})"

    /**
     * An end id below the start id is raised to the start id, so a saved bookmark never spans
     * backwards.
     */
    fun addBookmark(startVerseId: Int, endVerseId: Int) {
        viewModelScope.launch {
            repository.bibleBookmarkDao.insertForResult(
                BibleBookmarkEntity(
                    startVerseId,
                    if (endVerseId < startVerseId) startVerseId else endVerseId,
                    System.currentTimeMillis()
                )
            )
        }
    }

    fun addNote(startVerseId: Int, endVerseId: Int, note: String?) {
        viewModelScope.launch {
            val endVerseId1 = if (endVerseId < startVerseId) startVerseId else endVerseId
            // A null or blank note deletes notes by the start verse id only; otherwise a new note
            // is inserted with the clamped end id.
            if (note.isNullOrBlank()) repository.bibleNoteDao.deleteByVerseIds(intArrayOf(startVerseId))
            else repository.bibleNoteDao.insert(BibleNoteEntity(startVerseId, endVerseId1, note, System.currentTimeMillis()))
        }
    }

    /**
     * Returns true only when the position actually changed and was saved; it does not reload
     * content.
     */
    fun setLastRead(bookIndex: Int, chapterIndex: Int): Boolean {
        if (bookIndex != lastReadBible.lastReadBookID || chapterIndex != lastReadBible.lastReadChapterIndex) {
            lastReadBible.lastReadBookID = bookIndex
            lastReadBible.lastReadChapterIndex = chapterIndex
            saveLastRead(lastReadBible)
            return true
        }
        return false
    }

    fun removeBookmark(entity: BibleBookmarkEntity) {
        viewModelScope.launch {
            repository.bibleBookmarkDao.delete(entity)
        }
    }

    /**
     * When persistLastRead is false, in-memory changes to the position stay but nothing is
     * written; otherwise a fresh copy is stored in preferences and as JSON.
     */
    fun saveLastRead(bible: LastReadBible) {
        if (persistLastRead) {
            val value = LastReadBible(
                bible.lastReadBookID, bible.lastReadChapterIndex
            )
            BiblePreferences.lastReadBible = value
            CommonUtils.helpers.saveAsJson(value) { BiblePreferences.lastReadBibleJson = it }
        }
    }
}
