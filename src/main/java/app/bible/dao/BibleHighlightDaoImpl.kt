/*
 * Implements BibleHighlightDao on Room's connection API, with the same prepare, bind, step and
 * close flow as the bookmark implementation. It differs in storing colorType as the HighlightColor
 * constant's name text and reading it back through fromName. The branch in the insert adapter's
 * bind and fromName must stay in step. A name written by one must be accepted by the other, or
 * reading that row throws and the query's Flow fails.
 */
package app.bible.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity

class BibleHighlightDaoImpl(
    private val __db: androidx.room.RoomDatabase,
) : BibleHighlightDao {

    /**
     * INSERT OR REPLACE overwrites a row whose key conflicts with the new colour and timestamp
     * rather than raising an error.
     */
    private val __insertAdapterOfBibleHighlightEntity:
        androidx.room.EntityInsertAdapter<BibleHighlightEntity> =
        object : androidx.room.EntityInsertAdapter<BibleHighlightEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BibleHighlightEntity` (`verseId`,`colorType`,`timestamp`) VALUES (?,?,?)"

            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: BibleHighlightEntity) {
                statement.bindLong(1, entity.verseId.toLong())
                // This when is an expression and must be exhaustive, so a new HighlightColor
                // constant will not compile here until it gets a branch. For example, TYPE_3 is
                // stored as the text TYPE_3.
                statement.bindText(2, when (entity.colorType) {
                    HighlightColor.TYPE_1 -> "TYPE_1"
                    HighlightColor.TYPE_2 -> "TYPE_2"
                    HighlightColor.TYPE_3 -> "TYPE_3"
                    HighlightColor.TYPE_4 -> "TYPE_4"
                    HighlightColor.TYPE_5 -> "TYPE_5"
                    HighlightColor.TYPE_6 -> "TYPE_6"
                })
                statement.bindLong(3, entity.timestamp)
            }
        }

    /**
     * Matches on verseId only. The colorType and timestamp of the passed entity play no part.
     */
    private val __deleteAdapterOfBibleHighlightEntity:
        androidx.room.EntityDeleteOrUpdateAdapter<BibleHighlightEntity> =
        object : androidx.room.EntityDeleteOrUpdateAdapter<BibleHighlightEntity>() {
            override fun createQuery(): String =
                "DELETE FROM `BibleHighlightEntity` WHERE `verseId` = ?"

            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: BibleHighlightEntity) {
                statement.bindLong(1, entity.verseId.toLong())
            }
        }

    override fun getAll(): kotlinx.coroutines.flow.Flow<List<BibleHighlightEntity>> {
        val _sql: String = "select * from biblehighlightentity"
        // Re-emits the whole table whenever biblehighlightentity is written. Rows come in no set
        // order.
        return androidx.room.coroutines.createFlow(__db, false, arrayOf("biblehighlightentity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verseId")
                val _columnIndexOfColorType: Int = getColumnIndexOrThrow(_stmt, "colorType")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: MutableList<BibleHighlightEntity> = mutableListOf()
                // Each row's colorType text goes through fromName, so any unrecognised stored
                // value throws IllegalArgumentException out of the Flow.
                while (_stmt.step()) {
                    val _item: BibleHighlightEntity
                    _item = BibleHighlightEntity(
                        verseId = _stmt.getLong(_columnIndexOfVerseId).toInt(),
                        colorType = fromName(_stmt.getText(_columnIndexOfColorType)),
                        timestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getByVerseIds(verseIds: ArrayList<Int>): kotlinx.coroutines.flow.Flow<List<BibleHighlightEntity>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("select * from biblehighlightentity where verseId in (")
        val _inputSize: Int = verseIds.size
        // The placeholder count equals the list size, so two ids give "in (?,?)". The ids are
        // bound inside the block, so every rerun uses the list captured here.
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return androidx.room.coroutines.createFlow(__db, false, arrayOf("biblehighlightentity")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Starts at 1 because SQLite parameters are 1-based.
                var _argIndex: Int = 1
                for (_item: Int in verseIds) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                val _columnIndexOfVerseId: Int = getColumnIndexOrThrow(_stmt, "verseId")
                val _columnIndexOfColorType: Int = getColumnIndexOrThrow(_stmt, "colorType")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: MutableList<BibleHighlightEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: BibleHighlightEntity
                    _item_1 = BibleHighlightEntity(
                        verseId = _stmt.getLong(_columnIndexOfVerseId).toInt(),
                        colorType = fromName(_stmt.getText(_columnIndexOfColorType)),
                        timestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    )
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Inserts one entity at a time to collect each row id in argument order. The single
     * transaction rolls all of them back if any insert fails.
     */
    override suspend fun insertForResult(vararg entitys: BibleHighlightEntity): List<Long> {
        return androidx.room.util.performSuspending(__db, false, true) { _connection ->
                buildList {
                    for (num in entitys) {
                        add(__insertAdapterOfBibleHighlightEntity.insertAndReturnId(_connection, num))
                    }
                }
            }
    }

    /**
     * Batch insert through the adapter with the same transaction and replace rule. No ids are
     * returned.
     */
    override suspend fun insert(vararg entitys: BibleHighlightEntity) {
        return androidx.room.util.performSuspending(__db, false, true) { _connection -> __insertAdapterOfBibleHighlightEntity.insert(_connection, entitys) }
    }

    /**
     * Runs one delete per entity. The number of rows removed is not reported.
     */
    override suspend fun delete(vararg entitys: BibleHighlightEntity) {
        androidx.room.util.performSuspending(__db, false, true) { _connection -> __deleteAdapterOfBibleHighlightEntity.handleMultiple(_connection, entitys) }
    }

    companion object {
        /**
         * Inverse of the text written in the insert adapter's bind. The match is exact and
         * case-sensitive, so any other text, such as type_1, throws.
         */
        fun fromName(value: String): HighlightColor =
            when (value) {
                "TYPE_1" -> HighlightColor.TYPE_1
                "TYPE_2" -> HighlightColor.TYPE_2
                "TYPE_3" -> HighlightColor.TYPE_3
                "TYPE_4" -> HighlightColor.TYPE_4
                "TYPE_5" -> HighlightColor.TYPE_5
                "TYPE_6" -> HighlightColor.TYPE_6
                else -> {
                    throw IllegalArgumentException(
                        "Can't convert value to enum, unknown value: $value")
                }
            }
    }
}
