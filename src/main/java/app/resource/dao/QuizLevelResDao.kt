/*
 * Room DAO for quiz level rows: counts them, inserts with replacement, deletes by id, and fetches
 * one row by position or at random. Offsets 0 to count minus 1 each return a row; the random fetch
 * throws on an empty table.
 */
package app.resource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity

@Dao
interface QuizLevelResDao {
    @Query("select count(*) from quizlevelresentity")
    suspend fun countQuizDaily(): Int
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuizDaily(entities: List<QuizLevelResEntity>)

    @Query("DELETE FROM quizlevelresentity WHERE id in (:ids)")
    suspend fun deleteQuizDaily(ids : ArrayList<String>)

    @Query("SELECT * FROM quizlevelresentity LIMIT 1 OFFSET :offset")
    suspend fun getQuizLevelAt(offset: Int): QuizLevelResEntity?

    @Query("SELECT * FROM quizlevelresentity ORDER BY  RANDOM()")
    suspend fun getRandomQuizLevel() : QuizLevelResEntity
}
