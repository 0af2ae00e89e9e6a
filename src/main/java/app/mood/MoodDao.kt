/*
 * Room DAO for mood records: inserts entities, streams all records as a Flow by creationTime
 * ascending or descending, and reads a time range. The week query treats creationTime as
 * milliseconds and converts it to local calendar dates.
 */
package app.mood

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dravelin.bibledailyverse.module.mood.MoodEntity

@Dao
interface MoodDao {
    @Insert
    suspend fun saveMoods(vararg moods: MoodEntity)

    @Query("SELECT * FROM moodentity ORDER BY creationTime")
    abstract fun getAllMoods(): kotlinx.coroutines.flow.Flow<List<MoodEntity>>

    /**
     * Both bounds are inclusive, so a record exactly at startTime or endTime is returned.
     */
    @Query("select * from moodentity where creationTime >= :startTime and creationTime <= :endTime")
    abstract suspend fun getMoodsBetween(
        startTime: Long,
        endTime: Long
    ): List<MoodEntity>

    @Query("SELECT * FROM moodentity ORDER BY creationTime DESC")
    abstract fun getRecentMoods(): kotlinx.coroutines.flow.Flow<List<MoodEntity>>

    @Query("SELECT DISTINCT DATE(creationTime / 1000, 'unixepoch', 'localtime') as checkInDate FROM moodentity WHERE DATE(creationTime / 1000, 'unixepoch', 'localtime') BETWEEN date('now', 'localtime', '-6 days') AND date('now', 'localtime')")
    abstract suspend fun getWeekCheckIns(): List<MoodEntity>
}
