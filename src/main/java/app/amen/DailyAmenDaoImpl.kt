/*
 * Implements DailyAmenDao against a Room database. Writes bind each DailyAmen's time and its
 * ThemeMode as text. Reads pass the range, the optional type and this DAO to separate query
 * objects. Reads run on a read-only connection without a transaction, and inserts run on a
 * writable one inside a transaction.
 */
package app.amen

class DailyAmenDaoImpl(__db: androidx.room.RoomDatabase) : DailyAmenDao {
    private val __db: androidx.room.RoomDatabase
    private val __insertAdapterOfDailyAmen: androidx.room.EntityInsertAdapter<DailyAmen>

    init {
        this.__db = __db
        this.__insertAdapterOfDailyAmen = object : androidx.room.EntityInsertAdapter<DailyAmen>() {
            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: DailyAmen) {
                // Parameter indexes are 1-based and follow the column order of the INSERT
                // statement below.
                statement.bindLong(1, entity.time)
                statement.bindText(2, __ThemeMode_enumToString(entity.type))
            }

            override fun createQuery(): String {
                // INSERT OR IGNORE keeps a row that clashes on a unique key instead of
                // failing.
                return "INSERT OR IGNORE INTO `DailyAmen` (`time`,`type`) VALUES (?,?)"
            }
        }
    }

    /**
     * The stored text must stay exactly Day or Night, because the reverse converter throws on
     * anything else and would fail reads of existing rows.
     */
    private fun __ThemeMode_enumToString(_value: ThemeMode): String {
        return when (_value) {
            ThemeMode.Day -> "Day"
            ThemeMode.Night -> "Night"
        }
    }

    /**
     * Public inverse of the converter above; any text other than the two names throws
     * IllegalArgumentException.
     */
    fun __ThemeMode_stringToEnum(_value: String): ThemeMode {
        return when (_value) {
            "Day" -> ThemeMode.Day
            "Night" -> ThemeMode.Night
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }

    override suspend fun getAmensBetween(startTime: Long, endTime: Long, type: ThemeMode): List<DailyAmen> {
        return androidx.room.util.performSuspending(__db, true, false, DailyAmenTypeQuery(startTime, endTime, this, type))
    }

    override suspend fun getAmensBetween(startTime: Long, endTime: Long): List<DailyAmen> {
        return androidx.room.util.performSuspending(__db, true, false, DailyAmenTimeQuery(startTime, endTime, this))
    }

    override suspend fun insertAll(vararg allData: DailyAmen) {
        return androidx.room.util.performSuspending(__db, false, true) { _connection: androidx.sqlite.SQLiteConnection ->
            __insertAdapterOfDailyAmen.insert(_connection, allData)
        }
    }
}
