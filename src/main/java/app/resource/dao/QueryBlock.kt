/*
 * Runs one of several blocks with an r4.b_2 argument, chosen by selector. owner is a DAO for the
 * insert branches and the SQL text for the two statement branches, and items supplies either the
 * entities or the bind values. The insert branches hand the argument and items to the owner's
 * insertAdapter. The statement branches pass items from position 1 and close st in finally.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity

/**
 * Connection blocks for several DAOs; [selector] picks the block.
 */
@Suppress("UNCHECKED_CAST")
class QueryBlock(
    private val owner: Any?,
    private val items: List<*>,
    private val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * A selector outside 0 to 4 runs the bookmark-reading branch, so owner must then be a String
     * and every item a Number.
     */
    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> (owner as DidYouKnowResDaoImpl).insertAdapter.d(arg as r4.b_2, items as List<Nothing>)
        1 -> (owner as MoodResDao_Impl).insertAdapter.d(arg as r4.b_2, items as List<Nothing>)
        2 -> (owner as PushVerseResDaoImpl).insertAdapter.d(arg as r4.b_2, items as List<Nothing>)
        // Here owner is the SQL text. Each item must be a String and goes to k at positions 1, 2,
        // 3 in order, after which a0 is called once.
        3 -> {
            val ids = items as ArrayList<*>
            val conn = arg as r4.b_2
            val stmt = conn.e0(owner as String)
            try {
                var index = 1
                ids.forEach { stmt.k(index++, it as String) }
                stmt.a0()
            } finally {
                stmt.close()
            }
            Unit
        }
        4 -> (owner as TopicDao).insertAdapter.d(arg as r4.b_2, items as List<Nothing>)
        else -> {
            val conn = arg as r4.b_2
            val st = conn.e0(owner as String)
            try {
                var i = 1
                for (param in items) {
                    // Numbers are narrowed with toInt before widening, so 4.6 is passed as 4. One
                    // BibleBookmarkEntity is added each time st.a0() returns true.
                    st.c(i++, (param as Number).toInt().toLong())
                }
                val cColumnIndexOrThrow = p4.k_2.c(st, "verseId")
                val cColumnIndexOrThrow2 = p4.k_2.c(st, "endVerseId")
                val cColumnIndexOrThrow3 = p4.k_2.c(st, "timestamp")
                val rawResult = ArrayList<BibleBookmarkEntity>()
                while (st.a0()) {
                    val verseId = st.getLong(cColumnIndexOrThrow).toInt()
                    val endVerse = st.getLong(cColumnIndexOrThrow2).toInt()
                    val timestamp = st.getLong(cColumnIndexOrThrow3)
                    rawResult.add(BibleBookmarkEntity(
                        verseId = verseId,
                        endVerseId = endVerse,
                        timestamp = timestamp,
                    ))
                }
                rawResult
            } finally {
                st.close()
            }
        }
    }
}
