/*
 * Implements MoodDao on a Room database, reading and writing rows of the MoodEntity table. The two
 * Flow queries are observable: they run again whenever Room invalidates the moodentity table, for
 * example after saveMoods. The suspend reads run read-only without a transaction, while saveMoods
 * writes inside a transaction through one insert adapter that is built once. Every read goes
 * through readMoodEntities, and moods are stored as their name text and turned back into enum
 * values by the two private mapping functions.
 */
package com.dravelin.bibledailyverse.module.mood

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.mood.MoodDao
import kotlinx.coroutines.flow.Flow

class MoodDao_Impl(
    __db: RoomDatabase,
) : MoodDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfMoodEntity: EntityInsertAdapter<MoodEntity>

    init {
        this.__db = __db
        // Created once in init and reused for every saveMoods call.
        this.__insertAdapterOfMoodEntity = object : EntityInsertAdapter<MoodEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `MoodEntity` (`id`,`creationTime`,`mood`) VALUES (nullif(?, 0),?,?)"

            override fun bind(statement: SQLiteStatement, entity: MoodEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.creationTime)
                statement.bindText(3, __Mood_enumToString(entity.mood))
            }
        }
    }

    /* ------------------ Query ------------------ */

    override fun getAllMoods(): Flow<List<MoodEntity>> {
        // Returns the newest rows first, capped at 180.
        val _sql = "SELECT * FROM MoodEntity ORDER BY creationTime DESC LIMIT 180"
        // false means the query does not run in a transaction; the table list tells Room which
        // table's changes make the flow emit again.
        return createFlow(__db, false, arrayOf("moodentity")) { _connection ->
            val _stmt = _connection.prepare(_sql)
            // The statement is closed in finally, so a failing read, such as one with an unknown
            // mood string, still releases it.
            try {
                readMoodEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getRecentMoods(): Flow<List<MoodEntity>> {
        // Same as getAllMoods, but keeps only the three newest rows.
        val _sql = "SELECT * FROM MoodEntity ORDER BY creationTime DESC LIMIT 3"
        return createFlow(__db, false, arrayOf("moodentity")) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                readMoodEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /* ------------------ Insert / Replace ------------------ */

    override suspend fun saveMoods(moods: Array<out MoodEntity>) {
        // The arguments are read-only = false and in-transaction = true, so the whole array is
        // written in a single transaction.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMoodEntity.insert(_connection, moods)
        }
    }

    override suspend fun getWeekCheckIns(): List<MoodEntity> {
        // strftime('%s','now') gives the current Unix time in seconds, and multiplying by 1000
        // matches the millisecond System.currentTimeMillis values saved by MoodChooseFragment.
        // Rows at most 518400000 ms older than now are returned, newest first.
        val _sql =
            "select * from MoodEntity where creationTime >= (strftime('%s','now')*1000 - 518400000) order by creationTime desc"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                readMoodEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getMoodsBetween(minTime: Long, maxTime: Long): List<MoodEntity> {
        // Both bounds are inclusive; if minTime is greater than maxTime, the result is empty.
        val _sql =
            "SELECT * FROM MoodEntity WHERE creationTime >= ? AND creationTime <= ? ORDER BY creationTime DESC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, minTime)
                _stmt.bindLong(2, maxTime)
                readMoodEntities(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    private fun readMoodEntities(_stmt: SQLiteStatement): List<MoodEntity> {
        // Throws if the result set lacks any of the three columns.
        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreationTime = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfMood = getColumnIndexOrThrow(_stmt, "mood")
        val _result = mutableListOf<MoodEntity>()
        // step() returns false once the rows run out, so an empty result gives an empty list.
        while (_stmt.step()) {
            _result.add(
                MoodEntity(
                    _stmt.getLong(_columnIndexOfId),
                    _stmt.getLong(_columnIndexOfCreationTime),
                    __Mood_stringToEnum(_stmt.getText(_columnIndexOfMood))
                )
            )
        }
        return _result
    }

    /**
     * Stores each mood by its exact name; the reverse mapping below must list the same strings.
     */
    private fun __Mood_enumToString(_value: MoodEntity.Mood): String = when (_value) {
        MoodEntity.Mood.Angry -> "Angry"
        MoodEntity.Mood.Weak -> "Weak"
        MoodEntity.Mood.Anxious -> "Anxious"
        MoodEntity.Mood.Fearful -> "Fearful"
        MoodEntity.Mood.Faithful -> "Faithful"
        MoodEntity.Mood.Sad -> "Sad"
        MoodEntity.Mood.Calm -> "Calm"
        MoodEntity.Mood.Happy -> "Happy"
        MoodEntity.Mood.Lonely -> "Lonely"
    }

    /**
     * Any stored text not in this list, including a name in different case, makes the whole read
     * throw.
     */
    private fun __Mood_stringToEnum(_value: String): MoodEntity.Mood = when (_value) {
        "Angry" -> MoodEntity.Mood.Angry
        "Weak" -> MoodEntity.Mood.Weak
        "Anxious" -> MoodEntity.Mood.Anxious
        "Fearful" -> MoodEntity.Mood.Fearful
        "Faithful" -> MoodEntity.Mood.Faithful
        "Sad" -> MoodEntity.Mood.Sad
        "Calm" -> MoodEntity.Mood.Calm
        "Happy" -> MoodEntity.Mood.Happy
        "Lonely" -> MoodEntity.Mood.Lonely
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
}
