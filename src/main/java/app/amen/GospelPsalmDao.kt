/*
 * Declares the suspend data operations for GospelPsalmData2 rows: read all, look up by date and
 * theme, bulk delete and insert.
 */
package app.amen

import com.dravelin.bibledailyverse.module.amen.GospelPsalmData2

interface GospelPsalmDao {

    suspend fun getAllGospelPsalmData(): List<GospelPsalmData2>

    suspend fun deleteByGospelResIds(gospelResIds: ArrayList<String>)

    suspend fun getByDateAndType(date: String, type: ThemeMode): GospelPsalmData2?

    suspend fun insertAll(data: Array<GospelPsalmData2>)
}
