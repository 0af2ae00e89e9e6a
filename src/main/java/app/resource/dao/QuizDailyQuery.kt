/*
 * Runs one of three single-parameter reads against an SQLiteConnection and returns the result as
 * Any?, which the caller casts. executor 0 returns the picture-info row at a zero-based offset.
 * executor 1 returns the quiz row at an offset after ordering by numeric id. Any other value
 * counts the distinct chapter numbers in kjv_verse for one book number. The same Int, named date,
 * is bound in every case as either the offset or the book number. Each branch closes its statement
 * in finally, and the two row branches return null when the offset is past the last row.
 */
package app.resource.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyResEntity

// executor selects the query; date is bound to its single parameter.
class QuizDailyQuery(private val date: Int, private val executor: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        when (executor) {
            0 -> {
                // Offset 0 is the first row returned; an offset equal to the row count or larger
                // leaves step false and the result null.
                val _sql: String = "select * from quizdailyimginforesentity limit 1 offset ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, date.toLong())
                    // The indexes are resolved once, before stepping, and throw if a column is
                    // absent from the result.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfQuizUrl: Int = getColumnIndexOrThrow(_stmt, "quizUrl")
                    val _columnIndexOfQuizTitle: Int = getColumnIndexOrThrow(_stmt, "quizTitle")
                    val _columnIndexOfQuizDesc: Int = getColumnIndexOrThrow(_stmt, "quizDesc")
                    val _result: QuizDailyImgInfoResEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpQuizUrl: String
                        _tmpQuizUrl = _stmt.getText(_columnIndexOfQuizUrl)
                        val _tmpQuizTitle: String
                        _tmpQuizTitle = _stmt.getText(_columnIndexOfQuizTitle)
                        val _tmpQuizDesc: String
                        _tmpQuizDesc = _stmt.getText(_columnIndexOfQuizDesc)
                        _result =
                            QuizDailyImgInfoResEntity(
                                id = _tmpId,
                                quizUrl = _tmpQuizUrl,
                                quizTitle = _tmpQuizTitle,
                                quizDesc = _tmpQuizDesc,
                            )
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    // Closing in finally frees the prepared statement whether the row maps or a
                    // read throws.
                    _stmt.close()
                }
            }

            1 -> {
                // cast(id as integer) sorts ids as numbers, not text. With ids "2" and "10",
                // numeric order is 2 then 10, so offset 1 gives "10"; text order would put "10"
                // first and give "2".
                val _sql: String = "select * from quizdailyresentity  order by cast(id as integer) limit 1 offset ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, date.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfQuizTitle: Int = getColumnIndexOrThrow(_stmt, "quizTitle")
                    val _columnIndexOfRightAnswer: Int = getColumnIndexOrThrow(_stmt, "rightAnswer")
                    val _columnIndexOfAnswer1: Int = getColumnIndexOrThrow(_stmt, "answer1")
                    val _columnIndexOfAnswer2: Int = getColumnIndexOrThrow(_stmt, "answer2")
                    val _columnIndexOfAnswer3: Int = getColumnIndexOrThrow(_stmt, "answer3")
                    val _columnIndexOfAnswer4: Int = getColumnIndexOrThrow(_stmt, "answer4")
                    val _result: QuizDailyResEntity?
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
                        // answer3 and answer4 may be NULL in the table and stay null here, while
                        // the first two answers are read as non-null text.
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
                        _result =
                            QuizDailyResEntity(
                                id = _tmpId,
                                quizTitle = _tmpQuizTitle,
                                rightAnswer = _tmpRightAnswer,
                                answer1 = _tmpAnswer1,
                                answer2 = _tmpAnswer2,
                                answer3 = _tmpAnswer3,
                                answer4 = _tmpAnswer4,
                            )
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                // Counts the chapters of one book: a book whose verses span chapters 1 to 3 gives
                // 3, however many verses each chapter has.
                val _sql: String = "select count(distinct chapterNumber) from kjv_verse where bookNumber == ?"
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, date.toLong())
                    val _result: Int
                    // An aggregate without GROUP BY yields one row, so the 0 fallback is reached
                    // only if step yields no row.
                    if (_stmt.step()) {
                        val _tmp: Int
                        // Column 0 holds the single count, read as a Long and narrowed to Int.
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
}
