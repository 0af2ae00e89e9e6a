/*
 * Declares suspend operations to list, insert, delete by verse ids, and look up DailyVerseData2
 * rows by date and ThemeMode.
 */
package app.amen

import com.dravelin.bibledailyverse.module.amen.DailyVerseData2

interface DailyVerseDao {

    suspend fun getAll(): List<DailyVerseData2>

    suspend fun deleteByIdsAndType(ids: ArrayList<String>, timeOfDay: ThemeMode)

    suspend fun insertAll(vararg data: DailyVerseData2)

    suspend fun queryByDateAndType(date: String, timeOfDay: ThemeMode): DailyVerseData2?
}
