/*
 * Runs the time-range mood query on a raw SQLite connection and maps each result row into a
 * MoodEntity, keeping the database's row order.
 */
package app.mood

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.module.mood.MoodDao_Impl
import com.dravelin.bibledailyverse.module.mood.MoodEntity

class MoodsBetweenQuery(
    private val startTime: Long,
    private val endTime: Long,
    private val converter: MoodDao_Impl
) : (SQLiteConnection) -> List<MoodEntity> {
    override fun invoke(db: SQLiteConnection): List<MoodEntity> {
        val _stmt: SQLiteStatement = db.prepare("select * from moodentity where creationTime >= ? and creationTime <= ?")
        try {
            // Parameters are 1-based: with startTime 100 and endTime 200, rows at 100, 150 and 200
            // all match.
            _stmt.bindLong(1, this.startTime)
            _stmt.bindLong(2, this.endTime)
            // Columns are found by name once, before stepping; a missing column throws rather than
            // reading a wrong index.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
            val _columnIndexOfMood: Int = getColumnIndexOrThrow(_stmt, "mood")
            val _result: MutableList<MoodEntity> = ArrayList<MoodEntity>()
            while (_stmt.step()) {
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpCreationTime: Long
                _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
                val _tmpMood: String
                _tmpMood = _stmt.getText(_columnIndexOfMood)
                // The stored text becomes a MoodEntity.Mood through the converter taken from
                // MoodDao_Impl.
                val _tmpMood_1: MoodEntity.Mood = converter.stringToMood(_tmpMood)
                _result.add(MoodEntity(_tmpId, _tmpCreationTime, _tmpMood_1))
            }
            return _result
        } finally {
            // Closed in finally, so the statement is released even when binding, lookup or
            // conversion throws.
            _stmt.close()
        }
    }
}
