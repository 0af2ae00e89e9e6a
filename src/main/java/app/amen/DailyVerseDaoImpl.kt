package app.amen

import com.dravelin.bibledailyverse.module.amen.DailyVerseData2

class DailyVerseDaoImpl(__db: j4.v_2) : DailyVerseDao {
    private val __db: j4.v_2
    private val __insertAdapterOfDailyVerseData2: j4.g_2<DailyVerseData2>

    init {
        this.__db = __db
        this.__insertAdapterOfDailyVerseData2 = object : j4.g_2<DailyVerseData2>() {
            override fun a(statement: r4.d_2, entity: DailyVerseData2) {
                statement.k(1, entity.date)
                statement.k(2, timeOfDayToString(entity.type))
                val imageId = entity.imageId
                // imageId and dailyVerseId are nullable, so null takes a separate call from the
                // string case.
                if (imageId == null) {
                    statement.d(3)
                } else {
                    statement.k(3, imageId)
                }
                val dailyVerseId = entity.dailyVerseId
                if (dailyVerseId == null) {
                    statement.d(4)
                } else {
                    statement.k(4, dailyVerseId)
                }
            }

            override fun b(): String {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of
                // failing.
                return "INSERT OR REPLACE INTO `DailyVerseData2` (`date`,`type`,`imageId`,`dailyVerseId`) VALUES (?,?,?,?)"
            }
        }
    }

    /**
     * Must mirror stringToTimeOfDay, or stored rows will throw when they are read back.
     */
    private fun timeOfDayToString(themeMode: ThemeMode): String {
        return when (themeMode) {
            ThemeMode.Day -> "Day"
            ThemeMode.Night -> "Night"
        }
    }

    /**
     * Any stored value other than Day or Night throws IllegalArgumentException.
     */
    private fun stringToTimeOfDay(str: String): ThemeMode {
        return when (str) {
            "Day" -> ThemeMode.Day
            "Night" -> ThemeMode.Night
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + str)
        }
    }

    override suspend fun deleteByIdsAndType(ids: ArrayList<String>, timeOfDay: ThemeMode) {
        val builder = StringBuilder()
        builder.append("delete from dailyversedata2 where dailyVerseId in (")
        val inputSize = ids.size
        // The placeholder count must equal ids.size, because type is bound at index inputSize + 1.
        p4.m_2.a(inputSize, builder)
        builder.append(") and type == ")
        builder.append("?")
        val sql = builder.toString()
        return p4.b_2.c(__db, { _connection: r4.b_2 ->
            val statement = _connection.e0(sql)
            try {
                // SQL parameters are 1-based, so the ids fill indices 1 through ids.size.
                var argIndex = 1
                for (item in ids) {
                    statement.k(argIndex, item)
                    argIndex++
                }
                // Type is the last parameter. For example, 3 ids bind indices 1 to 3 and type goes
                // to 4.
                statement.k(inputSize + 1, timeOfDayToString(timeOfDay))
                statement.a0()
            } finally {
                statement.close()
            }
        }, false, true)
    }

    override suspend fun getAll(): List<DailyVerseData2> {
        return p4.b_2.c(__db, kotlin.text.d_2(this, 3), true, false)
    }

    override suspend fun insertAll(vararg data: DailyVerseData2) {
        return p4.b_2.c(__db, { _connection: r4.b_2 ->
            __insertAdapterOfDailyVerseData2.insert(_connection, data)
        }, false, true)
    }

    override suspend fun queryByDateAndType(date: String, timeOfDay: ThemeMode): DailyVerseData2? {
        return p4.b_2.c(__db, { _connection: r4.b_2 ->
            val statement = _connection.e0("select * from dailyversedata2 where date == ? and type == ?")
            try {
                // Date and type must be bound in the order of the two placeholders in the query.
                statement.k(1, date)
                statement.k(2, timeOfDayToString(timeOfDay))
                val columnIndexOfDate = p4.k_2.c(statement, "date")
                val columnIndexOfType = p4.k_2.c(statement, "type")
                val columnIndexOfImageId = p4.k_2.c(statement, "imageId")
                val columnIndexOfDailyVerseId = p4.k_2.c(statement, "dailyVerseId")
                val result: DailyVerseData2?
                if (statement.a0()) {
                    val rowDate = statement.U(columnIndexOfDate)
                    // An unknown type string in the row throws here.
                    val rowType = stringToTimeOfDay(statement.U(columnIndexOfType))
                    // Null columns stay null instead of being read as strings.
                    val rowImageId = if (statement.isNull(columnIndexOfImageId)) null else statement.U(columnIndexOfImageId)
                    val rowDailyVerseId = if (statement.isNull(columnIndexOfDailyVerseId)) null else statement.U(columnIndexOfDailyVerseId)
                    result = DailyVerseData2(rowDate, rowType, rowImageId, rowDailyVerseId)
                } else {
                    result = null
                }
                result
            } finally {
                statement.close()
            }
        }, true, false)
    }
}
