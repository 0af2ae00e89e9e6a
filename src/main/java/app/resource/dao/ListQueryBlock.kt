/*
 * Runs one of two SQL shapes with an r4.b_2 argument passed to invoke; selector picks the shape,
 * while sql and args are fixed at construction. Selectors 0 and 1 pass args as text values and
 * return Unit. Any other selector passes them as whole numbers and builds one BibleNoteEntity each
 * time st.a0() returns true. Every branch closes st in finally, so a failing cast or read still
 * releases it.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity

/**
 * Connection blocks that run [sql] with [args]; [selector] picks the block.
 */
class ListQueryBlock(
    private val selector: Int,
    private val sql: String,
    private val args: ArrayList<*>,
) : Function1<Any?, Any?> {
    /**
     * A selector that is neither 0 nor 1, such as 2 or -1, falls through to the note-reading
     * branch.
     */
    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> {
            val conn = arg as r4.b_2
            val st = conn.e0(sql)
            try {
                var index = 1
                // Values go to k at positions 1, 2, 3 in list order. A non-String element throws
                // ClassCastException before a0 is reached.
                args.forEach { st.k(index++, it as String) }
                st.a0()
            } finally {
                st.close()
            }
            Unit
        }
        1 -> {
            val conn = arg as r4.b_2
            val st = conn.e0(sql)
            try {
                var index = 1
                args.forEach { st.k(index++, it as String) }
                st.a0()
            } finally {
                st.close()
            }
            Unit
        }
        else -> {
            val conn = arg as r4.b_2
            val st = conn.e0(sql)
            try {
                var i = 1
                for (param in args) {
                    // Any Number is accepted: 7.9 becomes 7 through toInt, then widens to Long.
                    st.c(i++, (param as Number).toInt().toLong())
                }
                val cColumnIndexOrThrow = p4.k_2.c(st, "verseId")
                val cColumnIndexOrThrow2 = p4.k_2.c(st, "endVerseId")
                val cColumnIndexOrThrow3 = p4.k_2.c(st, "content")
                val cColumnIndexOrThrow4 = p4.k_2.c(st, "timestamp")
                val rawResult = ArrayList<BibleNoteEntity>()
                // An empty result gives an empty list. verseId and endVerseId are read as Long and
                // narrowed to Int, while timestamp stays Long.
                while (st.a0()) {
                    val verseId = st.getLong(cColumnIndexOrThrow).toInt()
                    val endVerseId = st.getLong(cColumnIndexOrThrow2).toInt()
                    val col3 = st.U(cColumnIndexOrThrow3)
                    val timestamp = st.getLong(cColumnIndexOrThrow4)
                    rawResult.add(BibleNoteEntity(
                        verseId = verseId,
                        endVerseId = endVerseId,
                        content = col3,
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
