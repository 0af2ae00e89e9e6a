/*
 * Runs one of three single-parameter reads against an SQLiteConnection and returns the result as
 * Any?, which the caller casts. executor 0 looks up the night-verse row whose id equals the
 * string. executor 1 lists the devotion-read rows whose type equals it. Any other value searches
 * kjv_verse for up to 50 verses whose content contains it. The one String parameter, named date,
 * is bound in every branch, and each branch closes its statement in finally. Branch 0 gives a
 * single row or null, while the other two give lists that are empty when nothing matches.
 */
package app.resource.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.devotion.DevotionReadEntity
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity

// executor selects the query; date is bound to its single parameter.
class VerseQuery(private val date: String, private val executor: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        when (executor) {
            0 -> {
                // id is matched exactly, so the string must equal the stored id text; no match
                // leaves step false and returns null.
                val _sql: String = "SELECT * FROM versenightresentity WHERE id ==?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, date)
                    // The indexes are resolved by name before the first step, so a missing column
                    // throws before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
                    val _columnIndexOfMeditation: Int = getColumnIndexOrThrow(_stmt, "meditation")
                    val _columnIndexOfPrayer: Int = getColumnIndexOrThrow(_stmt, "prayer")
                    val _result: VerseNightResEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpDate: String
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                        val _tmpReference: String
                        _tmpReference = _stmt.getText(_columnIndexOfReference)
                        val _tmpMeditation: String
                        _tmpMeditation = _stmt.getText(_columnIndexOfMeditation)
                        val _tmpPrayer: String
                        _tmpPrayer = _stmt.getText(_columnIndexOfPrayer)
                        _result =
                            VerseNightResEntity(
                                id = _tmpId,
                                date = _tmpDate,
                                reference = _tmpReference,
                                meditation = _tmpMeditation,
                                prayer = _tmpPrayer,
                            )
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            1 -> {
                // Returns every matching row, not just one; a type with no rows gives an empty
                // list.
                val _sql: String = "select * from devotionreadentity where type == ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    val _tmp: String? = date
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _result: MutableList<DevotionReadEntity> = mutableListOf<DevotionReadEntity>()
                    // Each step maps one row, so the list keeps the order in which the rows come
                    // back.
                    while (_stmt.step()) {
                        val _item: DevotionReadEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpTimestamp: Long
                        // timestamp is read as a Long, the column's integer value.
                        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                        _item = DevotionReadEntity(
                            id = _tmpId,
                            type = _tmpType,
                            timestamp = _tmpTimestamp,
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                // The bound text is wrapped in % on both sides, so "love" matches a verse
                // containing "beloved". A % or _ inside the text also acts as a LIKE wildcard.
                val _sql: String = "SELECT * FROM kjv_verse WHERE content LIKE '%' || ? || '%' limit 50 COLLATE NOCASE"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, date)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfBookNumber: Int = getColumnIndexOrThrow(_stmt, "bookNumber")
                    val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapterNumber")
                    val _columnIndexOfVerseNumber: Int = getColumnIndexOrThrow(_stmt, "verseNumber")
                    val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                    val _result: MutableList<BibleVerse> = mutableListOf<BibleVerse>()
                    // The loop stops after at most 50 rows because of the limit clause.
                    while (_stmt.step()) {
                        val _item: BibleVerse
                        val _tmpId: Int
                        // The integer columns come back as Long and are narrowed to Int for
                        // BibleVerse.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpBookNumber: Int
                        _tmpBookNumber = _stmt.getLong(_columnIndexOfBookNumber).toInt()
                        val _tmpChapterNumber: Int
                        _tmpChapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt()
                        val _tmpVerseNumber: Int
                        _tmpVerseNumber = _stmt.getLong(_columnIndexOfVerseNumber).toInt()
                        val _tmpContent: String
                        _tmpContent = _stmt.getText(_columnIndexOfContent)
                        // Builds one verse per row, with named arguments matching the five
                        // kjv_verse columns read above.
                        _item = BibleVerse(
                            id = _tmpId,
                            bookNumber = _tmpBookNumber,
                            chapterNumber = _tmpChapterNumber,
                            verseNumber = _tmpVerseNumber,
                            content = _tmpContent,
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
}
