/*
 * Fetches one quiz level row at a given position. It takes the SQLiteConnection as its argument,
 * so it can be passed as a database block.
 */
package app.resource.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity

// Loads the quiz level at offset [kind] in id order, or null when there is none.
internal class QuizLevelQueryFunction(private val kind: Int) :
  Function1<Any?, QuizLevelResEntity?> {
  override fun invoke(value: Any?): QuizLevelResEntity? {
    val connection = value as SQLiteConnection
    // Casting id to integer sorts numerically, so "10" comes after "9" instead of after "1".
    val statement = connection.prepare("select * from quizlevelresentity order by cast(id as integer) limit 1 offset ?")
    try {
      // The offset is zero-based: kind 0 yields the first row by id, kind 2 the third, and an
      // offset past the end yields null.
      statement.bindLong(1, kind.toLong())
      val idIndex = getColumnIndexOrThrow(statement, "id")
      val quizTitleIndex = getColumnIndexOrThrow(statement, "quizTitle")
      val rightAnswerIndex = getColumnIndexOrThrow(statement, "rightAnswer")
      val answer1Index = getColumnIndexOrThrow(statement, "answer1")
      val answer2Index = getColumnIndexOrThrow(statement, "answer2")
      val answer3Index = getColumnIndexOrThrow(statement, "answer3")
      val answer4Index = getColumnIndexOrThrow(statement, "answer4")
      return if (statement.step()) {
        val id = statement.getText(idIndex)
        val quizTitle = statement.getText(quizTitleIndex)
        val rightAnswer = statement.getText(rightAnswerIndex)
        val answer1 = statement.getText(answer1Index)
        val answer2 = statement.getText(answer2Index)
        // answer3 and answer4 may be NULL in the table and map to null; the other columns are read
        // as text directly.
        val answer3 = if (statement.isNull(answer3Index)) null else statement.getText(answer3Index)
        val answer4 = if (statement.isNull(answer4Index)) null else statement.getText(answer4Index)
        QuizLevelResEntity(id, quizTitle, rightAnswer, answer1, answer2, answer3, answer4)
      } else {
        null
      }
    } finally {
      // Closing in finally releases the statement even when a column lookup throws.
      statement.close()
    }
  }
}
