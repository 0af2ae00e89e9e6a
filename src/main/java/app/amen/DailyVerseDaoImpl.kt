/*
 * Implements DailyVerseDao with SQL strings run over Room's connection API, storing each
 * DailyVerseData2 as date text, ThemeMode text and two nullable text ids. Every operation goes
 * through performSuspending: reads on a read-only connection, and inserts and deletes on a
 * writable one inside a transaction. Each prepared statement is closed in a finally block, so a
 * failed bind or step still releases it. The two private helpers convert the type in both
 * directions and must agree on the stored names.
 */
package app.amen

import com.dravelin.bibledailyverse.module.amen.DailyVerseData2

class DailyVerseDaoImpl(__db: androidx.room.RoomDatabase) : DailyVerseDao {
    private val __db: androidx.room.RoomDatabase
    private val __insertAdapterOfDailyVerseData2: androidx.room.EntityInsertAdapter<DailyVerseData2>

    init {
        this.__db = __db
        this.__insertAdapterOfDailyVerseData2 = object : androidx.room.EntityInsertAdapter<DailyVerseData2>() {
            override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: DailyVerseData2) {
                statement.bindText(1, entity.date)
                statement.bindText(2, timeOfDayToString(entity.type))
                val imageId = entity.imageId
                // Null ids are bound as SQL NULL rather than skipped, which keeps positions 3 and
                // 4 aligned with the column list.
                if (imageId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, imageId)
                }
                val dailyVerseId = entity.dailyVerseId
                if (dailyVerseId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, dailyVerseId)
                }
            }

            override fun createQuery(): String {
                // On a unique-key clash SQLite deletes the existing row and inserts this one, so
                // the clashing row's ids are overwritten by the new ones.
                return "INSERT OR REPLACE INTO `DailyVerseData2` (`date`,`type`,`imageId`,`dailyVerseId`) VALUES (?,?,?,?)"
            }
        }
    }

    private fun timeOfDayToString(themeMode: ThemeMode): String {
        return when (themeMode) {
            ThemeMode.Day -> "Day"
            ThemeMode.Night -> "Night"
        }
    }

    /**
     * Throws IllegalArgumentException for any stored text other than Day or Night, which aborts
     * the whole read that hit it.
     */
    private fun stringToTimeOfDay(str: String): ThemeMode {
        return when (str) {
            "Day" -> ThemeMode.Day
            "Night" -> ThemeMode.Night
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + str)
        }
    }

    override suspend fun deleteByIdsAndType(ids: ArrayList<String>, timeOfDay: ThemeMode) {
        // Builds one placeholder per id. For ids a and b the SQL becomes delete from
        // dailyversedata2 where dailyVerseId in (?,?) and type == ?, with the ids bound at 1 and 2
        // and the type at 3, which is inputSize + 1.
        val builder = StringBuilder()
        builder.append("delete from dailyversedata2 where dailyVerseId in (")
        val inputSize = ids.size
        // An empty list yields in (), which SQLite treats as matching nothing, so no row is
        // deleted. Rows whose dailyVerseId is NULL never match IN either.
        androidx.room.util.appendPlaceholders(builder, inputSize)
        builder.append(") and type == ")
        builder.append("?")
        val sql = builder.toString()
        return androidx.room.util.performSuspending(__db, false, true) { _connection: androidx.sqlite.SQLiteConnection ->
            val statement = _connection.prepare(sql)
            try {
                var argIndex = 1
                for (item in ids) {
                    statement.bindText(argIndex, item)
                    argIndex++
                }
                statement.bindText(inputSize + 1, timeOfDayToString(timeOfDay))
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getAll(): List<DailyVerseData2> {
        return androidx.room.util.performSuspending(__db, true, false) { _connection ->
            val statement = _connection.prepare("select * from dailyversedata2")
            try {
                // Column positions are looked up by name once, before the loop, so the result does
                // not depend on the order in which select * returns columns.
                val columnIndexOfDate = androidx.room.util.getColumnIndexOrThrow(statement, "date")
                val columnIndexOfType = androidx.room.util.getColumnIndexOrThrow(statement, "type")
                val columnIndexOfImageId = androidx.room.util.getColumnIndexOrThrow(statement, "imageId")
                val columnIndexOfDailyVerseId = androidx.room.util.getColumnIndexOrThrow(statement, "dailyVerseId")
                val result = mutableListOf<DailyVerseData2>()
                // Each step moves to the next row until none remain; an empty table yields an
                // empty list.
                while (statement.step()) {
                    val rowImageId = if (statement.isNull(columnIndexOfImageId)) null else statement.getText(columnIndexOfImageId)
                    val rowDailyVerseId = if (statement.isNull(columnIndexOfDailyVerseId)) null else statement.getText(columnIndexOfDailyVerseId)
                    result.add(DailyVerseData2(statement.getText(columnIndexOfDate), stringToTimeOfDay(statement.getText(columnIndexOfType)), rowImageId, rowDailyVerseId))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun insertAll(vararg data: DailyVerseData2) {
        return androidx.room.util.performSuspending(__db, false, true) { _connection: androidx.sqlite.SQLiteConnection ->
            __insertAdapterOfDailyVerseData2.insert(_connection, data)
        }
    }

    override suspend fun queryByDateAndType(date: String, timeOfDay: ThemeMode): DailyVerseData2? {
        return androidx.room.util.performSuspending(__db, true, false) { _connection: androidx.sqlite.SQLiteConnection ->
            val statement = _connection.prepare("select * from dailyversedata2 where date == ? and type == ?")
            try {
                // The date must match the stored text exactly, since the comparison is plain
                // string equality.
                statement.bindText(1, date)
                statement.bindText(2, timeOfDayToString(timeOfDay))
                val columnIndexOfDate = androidx.room.util.getColumnIndexOrThrow(statement, "date")
                val columnIndexOfType = androidx.room.util.getColumnIndexOrThrow(statement, "type")
                val columnIndexOfImageId = androidx.room.util.getColumnIndexOrThrow(statement, "imageId")
                val columnIndexOfDailyVerseId = androidx.room.util.getColumnIndexOrThrow(statement, "dailyVerseId")
                val result: DailyVerseData2?
                if (statement.step()) {
                    val rowDate = statement.getText(columnIndexOfDate)
                    val rowType = stringToTimeOfDay(statement.getText(columnIndexOfType))
                    val rowImageId = if (statement.isNull(columnIndexOfImageId)) null else statement.getText(columnIndexOfImageId)
                    val rowDailyVerseId = if (statement.isNull(columnIndexOfDailyVerseId)) null else statement.getText(columnIndexOfDailyVerseId)
                    result = DailyVerseData2(rowDate, rowType, rowImageId, rowDailyVerseId)
                } else {
                    result = null
                }
                result
            } finally {
                statement.close()
            }
        }
    }
}
