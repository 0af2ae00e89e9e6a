package app.amen

class DailyAmenDaoImpl(__db: j4.v_2) : DailyAmenDao {
    private val __db: j4.v_2
    private val __insertAdapterOfDailyAmenRecord: j4.g_2<DailyAmenRecord>

    init {
        this.__db = __db
        this.__insertAdapterOfDailyAmenRecord = object : j4.g_2<DailyAmenRecord>() {
            override fun a(statement: r4.d_2, entity: DailyAmenRecord) {
                // Bind positions 1 and 2 must follow the column order in the SQL returned by b().
                statement.c(1, entity.time)
                statement.k(2, __ThemeMode_enumToString(entity.type))
            }

            override fun b(): String {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of
                // failing.
                return "INSERT OR REPLACE INTO `DailyAmen` (`time`,`type`) VALUES (?,?)"
            }
        }
    }

    /**
     * These strings must match __ThemeMode_stringToEnum, or stored rows will not read back.
     */
    private fun __ThemeMode_enumToString(_value: ThemeMode): String {
        return when (_value) {
            ThemeMode.Day -> "Day"
            ThemeMode.Night -> "Night"
        }
    }

    /**
     * Any stored value other than Day or Night throws IllegalArgumentException.
     */
    fun __ThemeMode_stringToEnum(_value: String): ThemeMode {
        return when (_value) {
            "Day" -> ThemeMode.Day
            "Night" -> ThemeMode.Night
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }

    override suspend fun getAmensBetween(startTime: Long, endTime: Long, type: ThemeMode): List<DailyAmenRecord> {
        return p4.b_2.c(__db, DailyAmenTypeQuery(startTime, endTime, this, type), true, false)
    }

    override suspend fun getResults(startTime: Long, endTime: Long): List<DailyAmenRecord> {
        return p4.b_2.c(__db, DailyAmenTimeQuery(startTime, endTime, this), true, false)
    }

    override suspend fun insertAll(vararg allData: DailyAmenRecord) {
        return p4.b_2.c(__db, { _connection: r4.b_2 ->
            __insertAdapterOfDailyAmenRecord.insert(_connection, allData)
        }, false, true)
    }
}
