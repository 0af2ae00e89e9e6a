package app.amen

import p4.k_2
import r4.b_2
import r4.d_2

class DailyAmenTimeQuery(
    val startTime: Long, val endTime: Long, val dao: DailyAmenDaoImpl
) : Function1<b_2, List<DailyAmen>> {
    override fun invoke(_connection: b_2): List<DailyAmen> {
        val _stmt: d_2 =
            _connection.e0("select * from dailyamen where time >= ? and time < ?")
        val _result = mutableListOf<DailyAmen>()
        try {
            var _argIndex = 1
            _stmt.c(_argIndex, startTime)
            _argIndex = 2
            _stmt.c(_argIndex, endTime)
            val _columnIndexOfTime: Int = k_2.c(_stmt, "time")
            val _columnIndexOfType: Int = k_2.c(_stmt, "type")
            while (_stmt.a0()) {
                val _tmpTime: Long
                _tmpTime = _stmt.getLong(_columnIndexOfTime)
                val _tmpType: TimeOfDay
                val _tmp: String
                _tmp = _stmt.U(_columnIndexOfType)
                // Stored text is converted back to TimeOfDay by the dao.
                _tmpType = dao.stringToTimeOfDay(_tmp)
                _result.add(DailyAmen(_tmpTime, _tmpType))
            }
        } finally {
            // Closed in finally, so a failed read still releases the statement.
            _stmt.close()
        }
        return _result
    }
}
