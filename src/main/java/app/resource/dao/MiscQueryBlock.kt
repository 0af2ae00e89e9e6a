/*
 * Bundles unrelated single-purpose actions behind one invoke, with selector fixed at construction
 * and arg carrying what the chosen action needs: an r4.b_2 value for the SQL branches, an AdPlace,
 * a ValueHolder, a Boolean or a String. The SQL branches read values by column name, build
 * entities while st.a0() returns true, and close st in finally. The other branches clear
 * DailyDataCache fields, hand a FlagHolder to the result of c8.a_2.a(), or store a String in
 * AppPrefs. An arg of the wrong type for the selector fails at the cast with ClassCastException.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.DidYouKnowResEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import app.search.dao.SearchHistoryEntity
import app.imgres.ResModuleType
import app.core.ValueHolder
import app.core.FlagHolder
import app.core.AppPrefs
import app.devotion.DevotionReadEntity

/**
 * Small callbacks and connection blocks; [selector] picks the one to run.
 */
class MiscQueryBlock(
    private val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> {
            val conn = arg as r4.b_2
            // ORDER BY random() picks a fresh row on every call, so two calls can return the same
            // entry.
            val st = conn.e0("select * from didyouknowresentity order by random() limit 1")
            try {
                val cColumnIndexOrThrow = p4.k_2.c(st, "id")
                val cColumnIndexOrThrow2 = p4.k_2.c(st, "content")
                val cColumnIndexOrThrow3 = p4.k_2.c(st, "source")
                if (st.a0()) {
                    val col2 = st.U(cColumnIndexOrThrow)
                    val col3 = st.U(cColumnIndexOrThrow2)
                    val col4 = st.U(cColumnIndexOrThrow3)
                    DidYouKnowResEntity(id = col2, content = col3, source = col4)
                } else {
                    // When st.a0() returns false this throws IllegalStateException through error()
                    // instead of returning null, so callers must guarantee data or catch it.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dravelin.bibledailyverse.framework.resource.resdb.DidYouKnowResEntity>.")
                }
            } finally {
                st.close()
            }
        }
        1 -> AdPlace.primaryAction(arg as AdPlace)
        2 -> AdPlace.secondaryAction(arg as AdPlace)
        3 -> {
            // Two separate when checks follow. DAILY_VERSE_DAY or DAILY_VERSE_NIGHT clears
            // dailyVerseCache, and GOSPEL_PSALM clears gospelPsalmCache. A null type matches the
            // null branch in both checks, so it clears both caches. Any other type leaves both
            // untouched.
            val type = (arg as ValueHolder).value
            when (type) {
                ResModuleType.DAILY_VERSE_DAY, ResModuleType.DAILY_VERSE_NIGHT -> {
                    DailyDataCache.dailyVerseCache = null
                }

                null -> {
                    DailyDataCache.dailyVerseCache = null
                }

                else -> {}
            }
            // This check stays separate from the first because a null type must reach both null
            // branches. A single when would stop at its first match.
            when (type) {
                ResModuleType.GOSPEL_PSALM -> {
                    DailyDataCache.gospelPsalmCache = null
                }

                null -> {
                    DailyDataCache.gospelPsalmCache = null
                }

                else -> {}
            }
            Unit
        }

        4 -> {
            val conn = arg as r4.b_2
            // timestamp desc puts the newest entries first. An empty table gives an empty list,
            // not an error.
            val st = conn.e0("select * from searchhistoryentity order by timestamp desc")
            try {
                val cColumnIndexOrThrow = p4.k_2.c(st, "content")
                val cColumnIndexOrThrow2 = p4.k_2.c(st, "timestamp")
                val rawResult = ArrayList<SearchHistoryEntity>()
                while (st.a0()) {
                    val col2 = st.U(cColumnIndexOrThrow)
                    val col3 = st.getLong(cColumnIndexOrThrow2)
                    rawResult.add(SearchHistoryEntity(content = col2, timestamp = col3))
                }
                rawResult
            } finally {
                st.close()
            }
        }
        5 -> {
            val conn = arg as r4.b_2
            // Rows come newest first. bookNumber and chapterNumber are read as Long and narrowed
            // to Int.
            val st = conn.e0("select * from biblereadprogressentity order by timestamp desc")
            try {
                val cColumnIndexOrThrow = p4.k_2.c(st, "bookNumber")
                val cColumnIndexOrThrow2 = p4.k_2.c(st, "chapterNumber")
                val cColumnIndexOrThrow3 = p4.k_2.c(st, "timestamp")
                val rawResult = ArrayList<BibleReadProgressEntity>()
                while (st.a0()) {
                    val bookNumber = st.getLong(cColumnIndexOrThrow).toInt()
                    val chapterNumber = st.getLong(cColumnIndexOrThrow2).toInt()
                    val timestamp = st.getLong(cColumnIndexOrThrow3)
                    rawResult.add(BibleReadProgressEntity(
                        bookNumber = bookNumber,
                        chapterNumber = chapterNumber,
                        timestamp = timestamp,
                    ))
                }
                rawResult
            } finally {
                st.close()
            }
        }
        6 -> {
            // arg must be a Boolean. It is wrapped in a FlagHolder and passed on together with
            // FlagHolder's class name.
            val isOpen = arg as Boolean
            val holder = FlagHolder(isOpen)
            val version = d8.h_2.Common
            // When c8.a_2.a() yields null, the safe call skips the whole block and the branch
            // still returns Unit.
            val viewModel = c8.a_2.a() as c8.b_2?
            viewModel?.apply {
                // version.isLatest() chooses between f and e. Both receive the same isSticky()
                // value, class name and holder.
                if (version.isLatest()) {
                    f(version.isSticky(), FlagHolder::class.java.name, holder)
                } else {
                    e(version.isSticky(), FlagHolder::class.java.name, holder)
                }
            }
            Unit
        }
        7 -> {
            val conn = arg as r4.b_2
            // There is no ORDER BY, so list order is whatever SQLite returns.
            val st = conn.e0("select * from devotionreadentity")
            try {
                val cColumnIndexOrThrow = p4.k_2.c(st, "id")
                val cColumnIndexOrThrow2 = p4.k_2.c(st, "type")
                val cColumnIndexOrThrow3 = p4.k_2.c(st, "timestamp")
                val rawResult = ArrayList<DevotionReadEntity>()
                while (st.a0()) {
                    val col2 = st.U(cColumnIndexOrThrow)
                    val col3 = st.U(cColumnIndexOrThrow2)
                    val col4 = st.getLong(cColumnIndexOrThrow3)
                    rawResult.add(DevotionReadEntity(id = col2, type = col3, timestamp = col4))
                }
                rawResult
            } finally {
                st.close()
            }
        }
        else -> {
            // Any selector above 7 or below 0 lands here and overwrites AppPrefs.appConfig with
            // arg, which must be a String.
            AppPrefs.appConfig = arg as String
            Unit
        }
    }
}
