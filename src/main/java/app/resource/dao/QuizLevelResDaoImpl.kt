/*
 * Implements QuizLevelResDao on Room over a seven-column table where answer3 and answer4 may be
 * NULL and every other column is text. Writes go through performSuspending inside a transaction,
 * and reads run read-only outside one. Each prepared statement is closed when its block ends, by
 * finally or by use. The two single-row reads differ on an empty result: getQuizLevelAt returns
 * null, while getRandomQuizLevel throws IllegalStateException. countQuizDaily and getQuizLevelAt
 * fit together: with count rows, the offsets 0 through count minus 1 each select one row.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class QuizLevelResDaoImpl(__db: RoomDatabase) : QuizLevelResDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfQuizLevelResEntity: EntityInsertAdapter<QuizLevelResEntity>
    init {
        this.__db = __db
        // Created once in init and reused by insertQuizDaily; its bind is called once for each
        // entity in the list.
        this.__insertAdapterOfQuizLevelResEntity = object : EntityInsertAdapter<QuizLevelResEntity>() {
            protected override fun createQuery(): String {
                // OR REPLACE lets an entity that clashes with a stored row on a key overwrite that
                // row instead of aborting the batch.
                return "INSERT OR REPLACE INTO `QuizLevelResEntity` (`id`,`quizTitle`,`rightAnswer`,`answer1`,`answer2`,`answer3`,`answer4`) VALUES (?,?,?,?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: QuizLevelResEntity) {
                // Indexes 1 to 7 follow the column list of the INSERT; the first five are bound
                // with bindText and are never written as NULL.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.quizTitle)
                statement.bindText(3, entity.rightAnswer)
                statement.bindText(4, entity.answer1)
                statement.bindText(5, entity.answer2)
                // The two optional answers are bound with bindNull when absent, so an entity with
                // only answer1 and answer2 stores NULL in columns 6 and 7.
                val _tmpAnswer3: String? = entity.answer3
                if (_tmpAnswer3 == null) statement.bindNull(6) else statement.bindText(6, _tmpAnswer3)
                val _tmpAnswer4: String? = entity.answer4
                if (_tmpAnswer4 == null) statement.bindNull(7) else statement.bindText(7, _tmpAnswer4)
            }
        }
    }

     /**
      * count(*) yields one row even on an empty table, where its value is 0; the Long result is
      * narrowed to Int.
      */
     override suspend fun countQuizDaily() : Int {
         val _sql: String = "select count(*) from quizlevelresentity"
         return performSuspending(__db, true, false) { it.prepare(_sql).use { st -> if (st.step()) st.getLong(0).toInt() else 0 } }
    }

     /**
      * The whole list is inserted in one transaction, so an exception part way rolls back the rows
      * this call already inserted.
      */
     override suspend fun insertQuizDaily(entities: List<QuizLevelResEntity>) {
         return performSuspending<Unit>(__db, false, true, object : Function1<SQLiteConnection, Unit> {
         override fun invoke(_connection: SQLiteConnection) {
             __insertAdapterOfQuizLevelResEntity.insert(_connection, entities)
         }
        })
    }

     /**
      * Builds WHERE id in (?,?,?) for three ids and binds them in list order from index 1. An
      * empty list gives in (), which matches no rows, and a single step runs the delete.
      */
     override suspend fun deleteQuizDaily(ids: ArrayList<String>) {
         val _stringBuilder: StringBuilder = StringBuilder()
         _stringBuilder.append("DELETE FROM quizlevelresentity WHERE id in (")
         val _inputSize: Int = ids.size
         appendPlaceholders(_stringBuilder, _inputSize)
         _stringBuilder.append(")")
         val _sql: String = _stringBuilder.toString()
         return performSuspending<Unit>(__db, false, true, object : Function1<SQLiteConnection, Unit> {
         override fun invoke(_connection: SQLiteConnection) {
             val _stmt: SQLiteStatement = _connection.prepare(_sql)
              try {
                 var _argIndex: Int = 1
                 for (_item: String in ids) {
                     _stmt.bindText(_argIndex, _item)
                     _argIndex++
                 }
                 _stmt.step()
             } finally {
                 _stmt.close()
             }
         }
        })
    }

     /**
      * No ORDER BY is given, so the row found at each offset follows the order in which SQLite
      * scans the table.
      */
     override suspend fun getQuizLevelAt(offset: Int) : QuizLevelResEntity? {
         val _sql: String = "SELECT * FROM quizlevelresentity LIMIT 1 OFFSET ?"
         return performSuspending<QuizLevelResEntity?>(__db, true, false, object : Function1<SQLiteConnection, QuizLevelResEntity?> {
         override fun invoke(_connection: SQLiteConnection) : QuizLevelResEntity? {
             val _stmt: SQLiteStatement = _connection.prepare(_sql)
              return try {
                 // Offset is bound as a long. An offset at or past the row count gives null, and a
                 // negative one acts as zero.
                 _stmt.bindLong(1, offset.toLong())
                 // Columns are found by name, so the order select * returns them in does not
                 // matter; a missing column throws before the step.
                 val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                 val _columnIndexOfQuizTitle: Int = getColumnIndexOrThrow(_stmt, "quizTitle")
                 val _columnIndexOfRightAnswer: Int = getColumnIndexOrThrow(_stmt, "rightAnswer")
                 val _columnIndexOfAnswer1: Int = getColumnIndexOrThrow(_stmt, "answer1")
                 val _columnIndexOfAnswer2: Int = getColumnIndexOrThrow(_stmt, "answer2")
                 val _columnIndexOfAnswer3: Int = getColumnIndexOrThrow(_stmt, "answer3")
                 val _columnIndexOfAnswer4: Int = getColumnIndexOrThrow(_stmt, "answer4")
                  val _result: QuizLevelResEntity?
                 if (_stmt.step()) {
                     val _tmpId: String
                     _tmpId = _stmt.getText(_columnIndexOfId)
                     val _tmpQuizTitle: String
                     _tmpQuizTitle = _stmt.getText(_columnIndexOfQuizTitle)
                     val _tmpRightAnswer: String
                     _tmpRightAnswer = _stmt.getText(_columnIndexOfRightAnswer)
                     val _tmpAnswer1: String
                     _tmpAnswer1 = _stmt.getText(_columnIndexOfAnswer1)
                     val _tmpAnswer2: String
                     _tmpAnswer2 = _stmt.getText(_columnIndexOfAnswer2)
                     val _tmpAnswer3: String?
                     if (_stmt.isNull(_columnIndexOfAnswer3)) {
                         _tmpAnswer3 = null
                     } else {
                         _tmpAnswer3 = _stmt.getText(_columnIndexOfAnswer3)
                     }
                     val _tmpAnswer4: String?
                     if (_stmt.isNull(_columnIndexOfAnswer4)) {
                         _tmpAnswer4 = null
                     } else {
                         _tmpAnswer4 = _stmt.getText(_columnIndexOfAnswer4)
                     }
                     _result = QuizLevelResEntity(_tmpId,_tmpQuizTitle,_tmpRightAnswer,_tmpAnswer1,_tmpAnswer2,_tmpAnswer3,_tmpAnswer4)
                 } else {
                     _result = null
                 }
                 _result
             } finally {
                 _stmt.close()
             }
         }
        })
    }

     /**
      * ORDER BY RANDOM() puts every row in random order and only the first is read, so each call
      * returns one row picked at random; the remaining rows are dropped when the statement closes.
      */
     override suspend fun getRandomQuizLevel() : QuizLevelResEntity {
         val _sql: String = "SELECT * FROM quizlevelresentity ORDER BY  RANDOM()"
         return performSuspending<QuizLevelResEntity>(__db, true, false, object : Function1<SQLiteConnection, QuizLevelResEntity> {
         override fun invoke(_connection: SQLiteConnection) : QuizLevelResEntity {
             val _stmt: SQLiteStatement = _connection.prepare(_sql)
              return try {
                 val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                 val _columnIndexOfQuizTitle: Int = getColumnIndexOrThrow(_stmt, "quizTitle")
                 val _columnIndexOfRightAnswer: Int = getColumnIndexOrThrow(_stmt, "rightAnswer")
                 val _columnIndexOfAnswer1: Int = getColumnIndexOrThrow(_stmt, "answer1")
                 val _columnIndexOfAnswer2: Int = getColumnIndexOrThrow(_stmt, "answer2")
                 val _columnIndexOfAnswer3: Int = getColumnIndexOrThrow(_stmt, "answer3")
                 val _columnIndexOfAnswer4: Int = getColumnIndexOrThrow(_stmt, "answer4")
                  val _result: QuizLevelResEntity
                 // Only one step is taken. On an empty table it returns false and error() throws
                 // IllegalStateException, and the finally block still closes the statement.
                 if (_stmt.step()) {
                     val _tmpId: String
                     _tmpId = _stmt.getText(_columnIndexOfId)
                     val _tmpQuizTitle: String
                     _tmpQuizTitle = _stmt.getText(_columnIndexOfQuizTitle)
                     val _tmpRightAnswer: String
                     _tmpRightAnswer = _stmt.getText(_columnIndexOfRightAnswer)
                     val _tmpAnswer1: String
                     _tmpAnswer1 = _stmt.getText(_columnIndexOfAnswer1)
                     val _tmpAnswer2: String
                     _tmpAnswer2 = _stmt.getText(_columnIndexOfAnswer2)
                     val _tmpAnswer3: String?
                     if (_stmt.isNull(_columnIndexOfAnswer3)) {
                         _tmpAnswer3 = null
                     } else {
                         _tmpAnswer3 = _stmt.getText(_columnIndexOfAnswer3)
                     }
                     val _tmpAnswer4: String?
                     if (_stmt.isNull(_columnIndexOfAnswer4)) {
                         _tmpAnswer4 = null
                     } else {
                         _tmpAnswer4 = _stmt.getText(_columnIndexOfAnswer4)
                     }
                     _result = QuizLevelResEntity(_tmpId,_tmpQuizTitle,_tmpRightAnswer,_tmpAnswer1,_tmpAnswer2,_tmpAnswer3,_tmpAnswer4)
                 } else {
                     error("The query result was empty, but expected a single row to return a NON-NULL object.")
                 }
                 _result
             } finally {
                 _stmt.close()
             }
         }
        })
    }
}
