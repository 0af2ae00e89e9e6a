package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyResEntity

/**
 * The daily quiz questions (QuizDailyResEntity); findByKey counts them.
 */
interface VerseQueryDao2 {
  suspend fun findByIndex(position: Int): QuizDailyResEntity?

  suspend fun insertAll(entities: List<QuizDailyResEntity>)

  suspend fun deleteAll(ids: ArrayList<String>)

  suspend fun findByKey(): Int
}
