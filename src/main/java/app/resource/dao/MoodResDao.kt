/*
 * Suspending access to mood rows: one random row per type, batch insert, and deletion by ids.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.MoodResEntity

interface MoodResDao {

    suspend fun getRandomMood(type: String): MoodResEntity

    suspend fun insertAll(list: MutableList<MoodResEntity>)

    suspend fun deleteIds(ids: ArrayList<String>)
}
