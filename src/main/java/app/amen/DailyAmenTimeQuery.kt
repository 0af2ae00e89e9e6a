/*
 * Runs the unfiltered range query on a SQLite connection. It binds start and end, steps over each
 * row, and builds a DailyAmen from the time and type columns, using the dao to turn stored text
 * into ThemeMode.
 */
package app.amen

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DailyAmenTimeQuery(
    val startTime: Long, val endTime: Long, val dao: DailyAmenDaoImpl
) : Function1<SQLiteConnection, List<DailyAmen>> {
    override fun invoke(_connection: SQLiteConnection): List<DailyAmen> {
        val _stmt: SQLiteStatement =
            _connection.prepare("select * from dailyamen where time >= ? and time < ?")
        val _result = mutableListOf<DailyAmen>()
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, startTime)
            _argIndex = 2
            _stmt.bindLong(_argIndex, endTime)
            // Indexes are looked up by name once, before the loop; a missing column throws.
            val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            while (_stmt.step()) {
                val _tmpTime: Long
                _tmpTime = _stmt.getLong(_columnIndexOfTime)
                val _tmpType: ThemeMode
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfType)
                // Stored text is converted back to ThemeMode by the dao.
                _tmpType = dao.__ThemeMode_stringToEnum(_tmp)
                _result.add(DailyAmen(_tmpTime, _tmpType))
            }
        } finally {
            // Closing in finally releases the statement even when binding, lookup or conversion
            // throws.
            _stmt.close()
        }
        return _result
    }
}
