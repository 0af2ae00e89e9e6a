/*
 * Implements QuizPushResDao on Room over a seven-column table. Its columns are a text id,
 * quizTitle, rightAnswer, answer1 and answer2, plus answer3 and answer4, which may be NULL.
 * Inserts and deletes run in a write transaction via performSuspending, while the random read runs
 * read-only without one. Each prepared statement is closed in a finally block, so an exception
 * still releases it.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizPushResEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class QuizPushResDaoImpl(__db: RoomDatabase) : QuizPushResDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfQuizPushResEntity: EntityInsertAdapter<QuizPushResEntity>
    init {
        this.__db = __db
        // Created once in init and reused for every insertQuizPush call; OR REPLACE overwrites a
        // stored row that clashes on a key instead of failing the batch.
        this.__insertAdapterOfQuizPushResEntity = object : EntityInsertAdapter<QuizPushResEntity>() {
            protected override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `QuizPushResEntity` (`id`,`quizTitle`,`rightAnswer`,`answer1`,`answer2`,`answer3`,`answer4`) VALUES (?,?,?,?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: QuizPushResEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.quizTitle)
                statement.bindText(3, entity.rightAnswer)
                statement.bindText(4, entity.answer1)
                statement.bindText(5, entity.answer2)
                // answer3 and answer4 are bound as NULL when absent, so columns 6 and 7 may hold
                // NULL while columns 1 to 5 are always text.
                val _tmpAnswer3: String? = entity.answer3
                if (_tmpAnswer3 == null) statement.bindNull(6) else statement.bindText(6, _tmpAnswer3)
                val _tmpAnswer4: String? = entity.answer4
                if (_tmpAnswer4 == null) statement.bindNull(7) else statement.bindText(7, _tmpAnswer4)
            }
        }
    }
     /**
      * The whole list is written in one transaction, so an exception part way rolls back the rows
      * already inserted by this call.
      */
     override suspend fun insertQuizPush(entities: List<QuizPushResEntity>) {
         return performSuspending<Unit>(__db, false, true, object : Function1<SQLiteConnection, Unit> {
         override fun invoke(_connection: SQLiteConnection) {
             __insertAdapterOfQuizPushResEntity.insert(_connection, entities)
         }
        })
    }

     /**
      * ORDER BY RANDOM() puts all rows in random order and only the first is read, so each call
      * returns one row chosen at random from the whole table.
      */
     override suspend fun getRandomQuizPush() : QuizPushResEntity {
         val _sql: String = "SELECT * FROM quizpushresentity ORDER BY  RANDOM()"
         return performSuspending<QuizPushResEntity>(__db, true, false, object : Function1<SQLiteConnection, QuizPushResEntity> {
         override fun invoke(_connection: SQLiteConnection) : QuizPushResEntity {
             val _stmt: SQLiteStatement = _connection.prepare(_sql)
              return try {
                 // Columns are looked up by name, so the order select * returns them in does not
                 // matter; a missing column throws before any row is read.
                 val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                 val _columnIndexOfQuizTitle: Int = getColumnIndexOrThrow(_stmt, "quizTitle")
                 val _columnIndexOfRightAnswer: Int = getColumnIndexOrThrow(_stmt, "rightAnswer")
                 val _columnIndexOfAnswer1: Int = getColumnIndexOrThrow(_stmt, "answer1")
                 val _columnIndexOfAnswer2: Int = getColumnIndexOrThrow(_stmt, "answer2")
                 val _columnIndexOfAnswer3: Int = getColumnIndexOrThrow(_stmt, "answer3")
                 val _columnIndexOfAnswer4: Int = getColumnIndexOrThrow(_stmt, "answer4")
                  val _result: QuizPushResEntity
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
                     _result = QuizPushResEntity(_tmpId,_tmpQuizTitle,_tmpRightAnswer,_tmpAnswer1,_tmpAnswer2,_tmpAnswer3,_tmpAnswer4)
                 } else {
                     // An empty table makes the single step return false, and error() throws
                     // IllegalStateException; the finally block still closes the statement.
                     error("The query result was empty, but expected a single row to return a NON-NULL object.")
                 }
                 _result
             } finally {
                 _stmt.close()
             }
         }
        })
    }

     /**
      * For ids ["a","b"] the SQL becomes DELETE ... WHERE id in (?,?), with "a" at index 1 and "b"
      * at index 2. An empty list gives in (), which deletes nothing, and one step runs the
      * statement.
      */
     override suspend fun deleteQuizPush(ids: ArrayList<String>) {
         val _stringBuilder: StringBuilder = StringBuilder()
         _stringBuilder.append("DELETE FROM quizpushresentity WHERE id in (")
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
}
