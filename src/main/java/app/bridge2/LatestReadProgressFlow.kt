/*
 * Turns a flow of nullable reading-progress entities into a flow of nullable (book number, chapter
 * number) pairs by wrapping the downstream collector. Nothing is buffered: each collect starts a
 * fresh collection of the upstream and converts values one at a time, in order.
 */
package app.bridge2

import com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestReadProgressFlow(private val upstream: Flow<BibleReadProgressEntity?>): Flow<Pair<Int, Int>?> {

    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>?>) {
        upstream.collect(LatestReadProgressCollector(collector))
    }

    // Maps each progress entity to (book number, chapter number), or null when there is none.
    private class LatestReadProgressCollector(private val collector: FlowCollector<Pair<Int, Int>?>) : FlowCollector<BibleReadProgressEntity?> {

        override suspend fun emit(value: BibleReadProgressEntity?) {
            collector.emit(value?.let { it.bookNumber to it.chapterNumber })
        }
    }
}
