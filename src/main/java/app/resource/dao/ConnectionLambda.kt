/*
 * Bundles one of several database operations into a function object that a caller runs with an
 * open connection; kind picks the branch, and owner and arg are cast to whatever that branch
 * needs. Kinds 0–2 and the fallback insert a batch through an owning DAO's insert adapter and
 * return the new row ids. Kind 3 runs the SQL text held in owner with arg's strings bound and maps
 * at most one row. Kind 4 deletes a batch through a delete adapter. A wrong owner or arg type
 * fails with ClassCastException at the cast.
 */
package app.resource.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.bible.dao.BibleHighlightDaoImpl
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import com.dravelin.bibledailyverse.module.mood.MoodDao_Impl
import com.dravelin.bibledailyverse.module.mood.MoodEntity

/** Database work selected by [kind], run on a connection. */
internal class ConnectionLambda(
    private val kind: Int,
    private val owner: Any,
    private val arg: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(connection: Any?): Any? {
        // The connection arrives as Any? to fit the (Any?) -> Any? type; anything other than a
        // SQLiteConnection fails here before any work starts.
        val c = connection as SQLiteConnection
        when (kind) {
            0 -> return (owner as DevotionDao).insertionAdapter.insertAndReturnIdsList(c, arg as Collection<DevotionEntity>)
            1 -> return (owner as MarkAsReadResDaoImpl).markAsReadEntity.insertAndReturnIdsList(c, arg as Collection<MarkAsReadEntity>)
            2 -> return (owner as QuizDailyResDaoImpl).quizDailyRecordEntity.insertAndReturnIdsList(c, arg as Collection<QuizDailyRecordEntity>)
            3 -> {
                val _ids = arg as List<String>
                // In this branch owner is the SQL text, not a DAO; it needs one placeholder per
                // string in the id list.
                val _stmt = c.prepare(owner as String)
                try {
                    // SQLite parameters are 1-based, so for ids ["a", "b"] the loop binds "a" to 1
                    // and "b" to 2.
                    var _argIndex = 1
                    for (_item: String in _ids) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
                    val _columnIndexOfMeditation: Int = getColumnIndexOrThrow(_stmt, "meditation")
                    val _columnIndexOfPrayer: Int = getColumnIndexOrThrow(_stmt, "prayer")
                    var _result: VerseDayResEntity? = null
                    // Only the first row is read: extra rows are ignored, and when no row matches
                    // the result stays null.
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpDate: String
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                        val _tmpReference: String
                        _tmpReference = _stmt.getText(_columnIndexOfReference)
                        val _tmpMeditation: String
                        _tmpMeditation = _stmt.getText(_columnIndexOfMeditation)
                        val _tmpPrayer: String
                        _tmpPrayer = _stmt.getText(_columnIndexOfPrayer)
                        _result = VerseDayResEntity(_tmpId,_tmpDate,_tmpReference,_tmpMeditation,_tmpPrayer)
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement whether the branch returns or a
                    // bind, lookup or read throws.
                    _stmt.close()
                }
            }
            4 -> {
                (owner as BibleHighlightDaoImpl).deleteAdapter.handleMultiple(c, arg as Array<BibleHighlightEntity>)
                // The delete adapter's outcome is discarded, and this kind yields Unit.
                return Unit
            }
            else -> return (owner as MoodDao_Impl).__insertionAdapterOfMoodEntity.insertAndReturnIdsList(c, arg as Array<MoodEntity>)
        }
    }
}
