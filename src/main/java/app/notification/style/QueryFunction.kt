/*
 * Maps an integer id to one operation on an untyped input and returns the untyped result. Id 0
 * sets an error drawable on an image request. Ids 1, 2, 3 and 7 run fixed SQL on a
 * SQLiteConnection and map rows to entities. Ids 4 to 6 delegate to AdPlace lookups, and id 8
 * reads a verse's content. Each input is cast with `as`, so an input of the wrong type for the id
 * throws ClassCastException.
 */
package app.notification.style

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bumptech.glide.RequestBuilder
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import app.notify.DrawableRes

/**
 * 按 queryId 选择的映射：图片请求的出错占位图、数据库查询或实体字段读取
 */
class QueryFunction(val queryId: Int): (Any?) -> Any? {
    /**
     * The value of the chosen branch is the result. Every id not listed, including negatives,
     * falls to the bookmark branch.
     */
    override fun invoke(input: Any?): Any? = when (queryId) {
        
        // Glide's error() returns the builder, so the caller gets back a request it can keep
        // chaining.
        0 -> (input as RequestBuilder<*>).error(DrawableRes.plan_0)
        
        // `use` closes the statement after reading, even if a step throws. Column indexes are
        // resolved once, before iterating, and getColumnIndexOrThrow throws if a named column is
        // absent.
        1 -> (input as SQLiteConnection).prepare("select * from devotionresentity").use {
            val idIndex = getColumnIndexOrThrow(it, "id")
            val titleIndex = getColumnIndexOrThrow(it, "title")
            val verseIndex = getColumnIndexOrThrow(it, "verse")
            val inspirationIndex = getColumnIndexOrThrow(it, "inspiration")
            val prayerIndex = getColumnIndexOrThrow(it, "prayer")
            val tagIndex = getColumnIndexOrThrow(it, "tag")
            val typeIndex = getColumnIndexOrThrow(it, "type")
            val sourceIndex = getColumnIndexOrThrow(it, "source")
            val viewCountIndex = getColumnIndexOrThrow(it, "viewCount")
            val likeCountIndex = getColumnIndexOrThrow(it, "likeCount")
            val result = arrayListOf<com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity>()
            // step() moves to the next row and returns false at the end, so an empty table yields
            // an empty list. Every column, including viewCount and likeCount, is read as text.
            while (it.step()) {
                val item = DevotionResEntity(
                    it.getText(idIndex),
                    it.getText(titleIndex),
                    it.getText(verseIndex),
                    it.getText(inspirationIndex),
                    it.getText(prayerIndex),
                    it.getText(tagIndex),
                    it.getText(typeIndex),
                    it.getText(sourceIndex),
                    it.getText(viewCountIndex),
                    it.getText(likeCountIndex)
                )
                result.add(item)
            }
            result
        }
        
        2 -> (input as SQLiteConnection).prepare("select count(*) from quizdailyimginforesentity").use {
            // count(*) returns one row even for an empty table. The else branch only covers a
            // step() that returns false. The Long count is narrowed to Int.
            val count = if (it.step()) it.getLong(0).toInt() else 0
            count
        }
        
        3 -> (input as SQLiteConnection).prepare("SELECT * FROM versedayresentity ORDER BY RANDOM() LIMIT 1").use {
            val idIndex = getColumnIndexOrThrow(it, "id")
            val dateIndex = getColumnIndexOrThrow(it, "date")
            val referenceIndex = getColumnIndexOrThrow(it, "reference")
            val meditationIndex = getColumnIndexOrThrow(it, "meditation")
            val prayerIndex = getColumnIndexOrThrow(it, "prayer")
            // The query yields at most one random row. An empty table makes step() false, so the
            // branch returns null.
            if (it.step()) {
                VerseDayResEntity(
                    it.getText(idIndex),
                    it.getText(dateIndex),
                    it.getText(referenceIndex),
                    it.getText(meditationIndex),
                    it.getText(prayerIndex)
                )
            } else {
                null
            }
        }
        
        // Ids 4 to 6 pass the AdPlace to AdPlace's own lookup functions and return their results
        // untyped.
        4 -> AdPlace.keyOf(input as AdPlace)
        
        5 -> AdPlace.labelOf(input as AdPlace)
        
        6 -> AdPlace.cachedAd(input as AdPlace)
        
        7 -> (input as SQLiteConnection).prepare("select * from biblenoteentity").use {
            val verseIdIndex = getColumnIndexOrThrow(it, "verseId")
            val endVerseIdIndex = getColumnIndexOrThrow(it, "endVerseId")
            val contentIndex = getColumnIndexOrThrow(it, "content")
            val timestampIndex = getColumnIndexOrThrow(it, "timestamp")
            val result = arrayListOf<BibleNoteEntity>()
            while (it.step()) {
                // Both verse ids are stored as integers but read as Long and narrowed with
                // toInt(), so values outside Int range wrap. The timestamp stays a Long.
                val item = BibleNoteEntity(
                    it.getLong(verseIdIndex).toInt(),
                    it.getLong(endVerseIdIndex).toInt(),
                    it.getText(contentIndex),
                    it.getLong(timestampIndex)
                )
                result.add(item)
            }
            result
        }
        
        // Id 8 returns the verse text; the default branch below returns a bookmark's verseId.
        8 -> (input as BibleVerse).content
        
        else -> (input as BibleBookmarkEntity).verseId
        
    }
}
