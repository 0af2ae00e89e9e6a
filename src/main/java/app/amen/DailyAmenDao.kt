/*
 * Room access to dailyamen rows: reads rows in a time range, optionally filtered by ThemeMode, and
 * inserts rows while skipping any whose time key already exists.
 */
package app.amen

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DailyAmenDao {
    /**
     * Start is inclusive and end is exclusive.
     */
    @Query("select * from dailyamen where time >= :startOfWeek and time < :startOfNextWeek")
    suspend fun getAmensBetween(startOfWeek: Long, startOfNextWeek: Long): List<DailyAmen>

    @Query("select * from dailyamen where time >= :startOfWeek and time < :startOfNextWeek and type == :type")
    suspend fun getAmensBetween(
        startOfWeek: Long,
        startOfNextWeek: Long,
        type: ThemeMode,
    ): List<DailyAmen>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg users: DailyAmen)
}
