/*
 * Room DAO for quiz push rows: inserts batches and replaces clashing rows, returns one random row
 * (which throws when the table is empty), and deletes every row whose id is listed.
 */
package app.resource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizPushResEntity

@Dao
interface QuizPushResDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuizPush(entities: List<QuizPushResEntity>)

    @Query("SELECT * FROM quizpushresentity ORDER BY  RANDOM()")
    suspend fun getRandomQuizPush() : QuizPushResEntity

    @Query("DELETE FROM quizpushresentity WHERE id in (:ids)")
    suspend fun deleteQuizPush(ids : ArrayList<String>)
}
