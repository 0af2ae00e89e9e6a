/*
 * Runs the range query filtered by ThemeMode on a SQLite connection. The filter is bound as the
 * constant's name text. Rows are read back through the dao's text-to-enum converter into DailyAmen
 * objects, as in the unfiltered query.
 */
package app.amen

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DailyAmenTypeQuery(
    val startTime: Long, val endTime: Long, val dao: DailyAmenDaoImpl, val type: ThemeMode
) : Function1<SQLiteConnection, List<DailyAmen>> {
    override fun invoke(_connection: SQLiteConnection): List<DailyAmen> {
        val _stmt: SQLiteStatement =
            _connection.prepare("select * from dailyamen where time >= ? and time < ? and type == ?")
        val _result = mutableListOf<DailyAmen>()
        try {
            // Parameters are 1-based and bound in order: start, end, then type text.
            var _argIndex = 1
            _stmt.bindLong(_argIndex, startTime)
            _argIndex = 2
            _stmt.bindLong(_argIndex, endTime)
            _argIndex = 3
            // This when is an exhaustive expression over Day and Night, so a new ThemeMode
            // constant will not compile until it is mapped here.
            val _tmpEnum: String = when (type) {
                ThemeMode.Day -> "Day"
                ThemeMode.Night -> "Night"
            }
            _stmt.bindText(_argIndex, _tmpEnum)
            val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            while (_stmt.step()) {
                val _tmpTime: Long
                _tmpTime = _stmt.getLong(_columnIndexOfTime)
                val _tmpType: ThemeMode
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfType)
                _tmpType = dao.__ThemeMode_stringToEnum(_tmp)
                _result.add(DailyAmen(_tmpTime, _tmpType))
            }
        } finally {
            // Closed in finally so the statement is released even if a step throws.
            _stmt.close()
        }
        return _result
    }
}
