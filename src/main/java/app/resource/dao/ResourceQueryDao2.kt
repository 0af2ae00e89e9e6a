/*
 * Declares suspending quiz-data operations: counting, inserting and deleting daily quizzes, and
 * fetching quiz levels. Only the positional lookup may return null.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity

internal interface ResourceQueryDao2 {
  suspend fun countQuizDaily(): Int

  suspend fun insertQuizDaily(entities: List<QuizDailyResEntity>)

  suspend fun deleteQuizDaily(ids: ArrayList<Int>)

  suspend fun getQuizLevelAt(pos: Int): QuizLevelResEntity?

  suspend fun getRandomQuizLevel(): QuizLevelResEntity
}
