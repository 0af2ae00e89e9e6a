/*
 * Maps one input to one result, and queryKind chooses the operation. Some kinds read a field from
 * a model object, and one sets an error drawable on a Glide request. The SQLite kinds run a fixed
 * query on the given connection and build results from the returned rows. Callers must pass the
 * type each kind expects, because every branch casts and a mismatch throws ClassCastException.
 * Each prepared statement is closed in a finally block, so it is released even when a column
 * lookup or a read throws.
 */
package app.push

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.notify.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.framework.resource.img.ImgCacheEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import notification.msg.BasePushMsg

/**
 * Implements a plain function type, so an instance can be passed wherever a lambda of that shape
 * is accepted. queryKind is fixed when the instance is constructed.
 */
class QueryMapper(
    val queryKind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (queryKind) {
            0 -> (it as BasePushMsg).card
            // Kinds 1 and 7 give the same result: the content of a verse.
            1 -> (it as BibleVerse).content
            2 -> {
                // Reads the whole image cache table. An empty table yields an empty list, not
                // null.
                val statement = (it as SQLiteConnection).prepare("select * from imgcacheentity")
                try {
                    // Column indexes are resolved once, before the loop, so a missing column
                    // throws before any row is read.
                    val idIdx = getColumnIndexOrThrow(statement, "id")
                    val typeIdx = getColumnIndexOrThrow(statement, "type")
                    val urlIdx = getColumnIndexOrThrow(statement, "url")
                    val hashIdx = getColumnIndexOrThrow(statement, "hash")
                    val timestampIdx = getColumnIndexOrThrow(statement, "timestamp")
                    val usedIdx = getColumnIndexOrThrow(statement, "used")
                    val cachedIdx = getColumnIndexOrThrow(statement, "cached")

                    val resultList = ArrayList<ImgCacheEntity>()
                    while (statement.step()) {
                        val id = statement.getText(idIdx)
                        val type = statement.getText(typeIdx)
                        val url = statement.getText(urlIdx)
                        val hash = statement.getText(hashIdx)
                        val timestamp = statement.getLong(timestampIdx)
                        // Flags are stored as integers, and any nonzero value maps to true.
                        val used = statement.getLong(usedIdx).toInt() != 0
                        val cached = statement.getLong(cachedIdx).toInt() != 0
                        resultList.add(ImgCacheEntity(id, type, url, hash, timestamp, used, cached))
                    }
                    resultList
                } finally {
                    statement.close()
                }
            }
            // Returns the builder with plan_0 set as the image shown when loading fails.
            3 -> (it as RequestBuilder<*>).error(DrawableRes.plan_0)
            4 -> {
                // ids are stored as text, so the cast makes the ordering numeric. With ids 9 and
                // 10, text order would pick 9, while this query picks 10.
                val statement = (it as SQLiteConnection).prepare("select * from quizlevelresentity order by cast(id as integer) desc limit 1")
                try {
                    val idIdx = getColumnIndexOrThrow(statement, "id")
                    val quizTitleIdx = getColumnIndexOrThrow(statement, "quizTitle")
                    val rightAnswerIdx = getColumnIndexOrThrow(statement, "rightAnswer")
                    val answer1Idx = getColumnIndexOrThrow(statement, "answer1")
                    val answer2Idx = getColumnIndexOrThrow(statement, "answer2")
                    val answer3Idx = getColumnIndexOrThrow(statement, "answer3")
                    val answer4Idx = getColumnIndexOrThrow(statement, "answer4")

                    // Only the first row is read, and an empty table returns null.
                    if (statement.step()) {
                        val id = statement.getText(idIdx)
                        val quizTitle = statement.getText(quizTitleIdx)
                        val rightAnswer = statement.getText(rightAnswerIdx)
                        val answer1 = statement.getText(answer1Idx)
                        val answer2 = statement.getText(answer2Idx)
                        // answer3 and answer4 may be NULL in the table and stay null in the
                        // entity. The other columns are read as text.
                        val answer3 = if (statement.isNull(answer3Idx)) null else statement.getText(answer3Idx)
                        val answer4 = if (statement.isNull(answer4Idx)) null else statement.getText(answer4Idx)
                        QuizLevelResEntity(id, quizTitle, rightAnswer, answer1, answer2, answer3, answer4)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            // Kinds 5 and 6 give two different lookups for the same AdPlace.
            5 -> AdPlace.keyOf(it as AdPlace)
            6 -> AdPlace.labelOf(it as AdPlace)
            7 -> (it as BibleVerse).content
            8 -> {
                // count(*) returns one row even for an empty table, so the first step normally
                // succeeds. The else branch covers the case where no row comes back.
                val statement = (it as SQLiteConnection).prepare("select count(*) from biblereadprogressentity")
                try {
                    if (statement.step()) {
                        statement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    statement.close()
                }
            }
            9 -> (it as BibleBookmarkEntity).verseId
            10 -> {
                // Every book row becomes a BibleBook, and bookNumber is narrowed from Long to Int.
                val statement = (it as SQLiteConnection).prepare("select * from kjv_book")
                try {
                    val bookNumberIdx = getColumnIndexOrThrow(statement, "bookNumber")
                    val bookNameIdx = getColumnIndexOrThrow(statement, "bookName")

                    val resultList = ArrayList<BibleBook>()
                    while (statement.step()) {
                        val bookNumber = statement.getLong(bookNumberIdx).toInt()
                        val bookName = statement.getText(bookNameIdx)
                        resultList.add(BibleBook(bookNumber, bookName))
                    }
                    resultList
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Any kind not matched above, including negative values and values above 10, lands
                // here. It yields one count of distinct chapters per bookNumber; verses in
                // chapters 1, 1 and 2 count as 2. The query has no order by clause, so the list
                // follows the order in which SQLite returns the groups.
                val statement = (it as SQLiteConnection).prepare("select count(distinct chapterNumber) chapterCount from kjv_verse group by bookNumber")
                try {
                    val resultList = ArrayList<Int>()
                    while (statement.step()) {
                        resultList.add(statement.getLong(0).toInt())
                    }
                    resultList
                } finally {
                    statement.close()
                }
            }
        }
    }
}
