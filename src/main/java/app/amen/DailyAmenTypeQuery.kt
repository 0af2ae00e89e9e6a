package app.amen

import p4.k_2
import r4.b_2
import r4.d_2

class DailyAmenTypeQuery(
    val startTime: Long, val endTime: Long, val dao: DailyAmenDaoImpl, val type: TimeOfDay
) : Function1<b_2, List<DailyAmen>> {
    /**
     * Returns an empty list when no row matches.
     */
    override fun invoke(_connection: b_2): List<DailyAmen> {
        val _stmt: d_2 =
            _connection.e0("select * from dailyamen where time >= ? and time < ? and type == ?")
        val _result = mutableListOf<DailyAmen>()
        try {
            var _argIndex = 1
            _stmt.c(_argIndex, startTime)
            _argIndex = 2
            _stmt.c(_argIndex, endTime)
            _argIndex = 3
            // The type is bound as its name, matching the stored text and the "Night" column
            // default.
            val _tmpEnum: String = when (type) {
                TimeOfDay.Day -> "Day"
                TimeOfDay.Night -> "Night"
            }
            _stmt.k(_argIndex, _tmpEnum)
            val _columnIndexOfTime: Int = k_2.c(_stmt, "time")
            val _columnIndexOfType: Int = k_2.c(_stmt, "type")
            while (_stmt.a0()) {
                val _tmpTime: Long
                _tmpTime = _stmt.getLong(_columnIndexOfTime)
                val _tmpType: TimeOfDay
                val _tmp: String
                _tmp = _stmt.U(_columnIndexOfType)
                // The stored text is mapped back through the dao's converter.
                _tmpType = dao.stringToTimeOfDay(_tmp)
                _result.add(DailyAmen(_tmpTime, _tmpType))
            }
        } finally {
            // The statement is closed even if binding or reading throws.
            _stmt.close()
        }
        return _result
    }
}
