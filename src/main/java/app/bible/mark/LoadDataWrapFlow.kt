/*
 * Wraps a flow of mark lists and, for each emitted list, emits MarkEntry objects that carry the
 * mark, its book and the verses of its range. The selectors read the start and end verse ids from
 * each mark. Ids missing from the view model's verseCache are fetched in one database query before
 * the entries are built. Each collect call subscribes to the source again.
 */
package app.bible.mark

import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.max

class LoadDataWrapFlow(
    private val source: Flow<List<Any>>,
    private val startSelector: (Any) -> Int,
    private val endSelector: (Any) -> Int,
    private val viewModel: BibleMarkVM
) : Flow<List<BibleMarkVM.MarkEntry<Any>>> {

    override suspend fun collect(collector: FlowCollector<List<BibleMarkVM.MarkEntry<Any>>>) {
        source.collect(
            LoadDataWrapCollector(
                collector,
                startSelector,
                endSelector,
                viewModel
            )
        )
    }

    // Pairs each mark with its book and the verses of its range, loading uncached verses first
    class LoadDataWrapCollector(
        private val downstream: FlowCollector<List<BibleMarkVM.MarkEntry<Any>>>,
        private val startSelector: (Any) -> Int,
        private val endSelector: (Any) -> Int,
        private val viewModel: BibleMarkVM
    ) : FlowCollector<List<Any>> {
        override suspend fun emit(value: List<Any>) {
            val versesId = LinkedHashSet<Int>()
            value.forEach {
                val start = startSelector(it)
                val end = endSelector(it)
                // max turns a range whose end comes before its start into the start verse alone,
                // e.g. start 10 and end 0 give 10..10.
                for (i in start..max(end, start)) {
                    if (!viewModel.verseCache.keys.contains(i)) {
                        versesId.add(i)
                    }
                }
            }

            // One query covers every missing id, and each result is cached under its own id.
            BibleDatabase.getInstance().bibleDao().getVersesByIds(versesId.toList())
                .forEach { item ->
                    viewModel.verseCache[item.id] = item
                }

            val down = value.map {
                val verses = LinkedHashMap<Int, BibleVerse>()
                // Scans the whole cache for each mark and keeps the ids inside its range, so the
                // verses follow the cache's insertion order.
                viewModel.verseCache.forEach { entry ->
                    val start = startSelector(it)
                    val end = max(endSelector(it), start)
                    if (start <= entry.key && entry.key <= end) {
                        verses[entry.key] = entry.value
                    }
                }

                val versesList = verses.entries.map { entry ->
                    entry.value
                }.toList()
                // The book is matched on the first verse's book number.
                val book = BibleBook.loadBooks()
                    .first { book -> book.bookNumber == versesList.first().bookNumber }

                BibleMarkVM.MarkEntry(it, book, versesList)
            }
            downstream.emit(down)
        }
    }
}
