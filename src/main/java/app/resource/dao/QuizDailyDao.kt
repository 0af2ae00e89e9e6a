/*
 * Stores and reads daily quiz rows in quizdailyresentity through Room. Each method passes a block
 * to performSuspending on one shared database. The count and the index lookup run read-only
 * without a transaction, while bulk delete and insert run as transactional writes. Inserts go
 * through the nested adapter, which binds all seven columns and overwrites rows that share an id.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyResEntity
import imgcache.ArgListStatement

public class QuizDailyDao(
  __db: RoomDatabase,
) : VerseQueryDao2 {
  public val database: RoomDatabase = __db

  public val insertAdapter: QuizDailyInsertAdapter = QuizDailyInsertAdapter()

  /**
   * Counts quizdailyresentity rows; yields 0 when no row comes back.
   */
  public override suspend fun findByKey(): Int =
    performSuspending(
    db = database,
    isReadOnly = true,
    inTransaction = false,
    block = { it.prepare("select count(*) from quizdailyresentity").use { st -> if (st.step()) st.getLong(0).toInt() else 0 } },
  )

  /**
   * The block's result is cast to a non-null entity, so the lookup must produce a row or this cast
   * throws.
   */
  public override suspend fun findByIndex(id: Int): QuizDailyResEntity =
    performSuspending(
    db = database,
    isReadOnly = true,
    inTransaction = false,
    block = QuizDailyQuery(id, 1),
  ) as QuizDailyResEntity

  public override suspend fun deleteAll(ids: ArrayList<String>) {
    // The statement gets one placeholder per id, so two ids give WHERE id in (?,?); the sql and
    // the ids are handed to ArgListStatement together.
    val builder = StringBuilder("DELETE FROM quizdailyresentity WHERE id in (")
    appendPlaceholders(builder, ids.size)
    val sql = builder.append(")").toString()
    performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = ArgListStatement(3, sql, ids),
    )
  }

  /**
   * All entities are written in a single transaction, so a failure partway leaves none of them
   * stored.
   */
  public override suspend fun insertAll(entities: List<QuizDailyResEntity>) {
    performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = { insertAdapter.insert(it, entities) },
    )
  }

  public class QuizDailyInsertAdapter : EntityInsertAdapter<QuizDailyResEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `QuizDailyResEntity` (`id`,`quizTitle`,`rightAnswer`,`answer1`,`answer2`,`answer3`,`answer4`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: QuizDailyResEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.quizTitle)
      statement.bindText(3, entity.rightAnswer)
      statement.bindText(4, entity.answer1)
      statement.bindText(5, entity.answer2)
      // answer3 and answer4 are the only optional columns; a null value is bound as SQL NULL
      // rather than as text.
      val _tmpAnswer3: String? = entity.answer3
      if (_tmpAnswer3 == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAnswer3)
      }
      val _tmpAnswer4: String? = entity.answer4
      if (_tmpAnswer4 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpAnswer4)
      }
    }
  }
}
