/*
 * Bundles several database operations into one function type run with a connection, with kind
 * picking the branch. Kind 0 reads one PlanResEntity by id and decodes its dayPlans text through
 * the owning DAO's converter. Kind 1 runs caller-supplied SQL with string ids bound and maps one
 * VerseNightResEntity. Kind 2 deletes PlanEntity rows through a delete adapter. Kinds 3–6 and the
 * fallback insert an entity array through a DAO's insert adapter and return the new row ids.
 */
package app.resource.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.bible.dao.BibleBookmarkDaoImpl
import bibledata.BibleNoteDaoImpl
import bibledata.BibleReadProgressDaoImpl
import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleReadProgressEntity
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import app.plan.dao.PlanDaoImpl
import reading.ReadingEntity
import reading.ResourceDaoImpl
import app.search.dao.SearchHistoryDaoImpl
import app.search.dao.SearchHistoryEntity

/** Database work selected by [kind], run on a connection. */
internal class ResourceQuery(
    private val kind: Int,
    private val arg: Any?,
    private val helper: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(connection: Any?): Any? {
        // The casts differ per branch: in kind 0 arg is the id and helper the DAO, in kind 1 arg
        // is the SQL and helper the ids, and from kind 2 on arg is the DAO and helper the entity
        // array.
        when (kind) {
            0 -> {
                val id = arg as String
                val dao = helper as PlanResDaoImpl
                val c = connection as SQLiteConnection
                // The query has a single placeholder, so only index 1 is bound.
                val _sql = "select * from planresentity where id = ?"
                val _stmt = c.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, id)
                    // getColumnIndexOrThrow fails if a named column is missing from the select *
                    // result, so a table lacking any of these six columns errors here instead of
                    // reading the wrong column.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfDayPlans: Int = getColumnIndexOrThrow(_stmt, "dayPlans")
                    val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfImgageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                    var _result: PlanResEntity? = null
                    // At most one row is mapped; an unknown id leaves _result null, and null is
                    // returned.
                    if (_stmt.step()) {
                        val _tmpId: String = _stmt.getText(_columnIndexOfId)
                        val _tmpCategory: String = _stmt.getText(_columnIndexOfCategory)
                        // dayPlans is stored as text and becomes a List<String> only through the
                        // DAO's converter, which is why helper must be that DAO.
                        val _tmpDayPlans: List<String> = dao.__dayPlansConverter.fromJsonList(_stmt.getText(_columnIndexOfDayPlans))
                        val _tmpInfo: String = _stmt.getText(_columnIndexOfInfo)
                        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
                        val _tmpImageUrl: String = _stmt.getText(_columnIndexOfImgageUrl)
                        _result = PlanResEntity(_tmpId,_tmpCategory,_tmpDayPlans,_tmpInfo,_tmpTitle,_tmpImageUrl)
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement whether mapping returns or throws.
                    _stmt.close()
                }
            }
            1 -> {
                val _ids = helper as List<String>
                val c = connection as SQLiteConnection
                // In this branch arg carries the SQL, which needs one placeholder per entry in the
                // ids list; entries bind at positions 1, 2, 3 and so on.
                val _stmt = c.prepare(arg as String)
                try {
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
                    var _result: VerseNightResEntity? = null
                    // The single-row rule is the same as in kind 0: extra rows are ignored, and
                    // when nothing matches the result is null.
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
                        _result = VerseNightResEntity(_tmpId,_tmpDate,_tmpReference,_tmpMeditation,_tmpPrayer)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                // The delete goes through PlanDaoImpl's deletion adapter; its outcome is
                // discarded, and Unit is returned.
                val c = connection as SQLiteConnection
                (arg as PlanDaoImpl).__deletionAdapterOfPlanEntity.handleMultiple(c, helper as Array<PlanEntity>)
                return Unit
            }
            // Each insert kind returns the adapter's list of row ids, one per entity in the array.
            3 -> return (arg as SearchHistoryDaoImpl).__insertionAdapterOfSearchHistoryEntity.insertAndReturnIdsList(connection as SQLiteConnection, helper as Array<SearchHistoryEntity>)
            4 -> return (arg as BibleBookmarkDaoImpl).__insertionAdapterOfBibleBookmarkEntity.insertAndReturnIdsList(connection as SQLiteConnection, helper as Array<BibleBookmarkEntity>)
            5 -> return (arg as BibleNoteDaoImpl).__insertionAdapterOfBibleNoteEntity.insertAndReturnIdsList(connection as SQLiteConnection, helper as Array<BibleNoteEntity>)
            6 -> return (arg as BibleReadProgressDaoImpl).__insertionAdapterOfBibleReadProgressEntity.insertAndReturnIdsList(connection as SQLiteConnection, helper as Array<BibleReadProgressEntity>)
            else -> return (arg as ResourceDaoImpl).__insertionAdapterOfReadingEntity.insertAndReturnIdsList(connection as SQLiteConnection, helper as Array<ReadingEntity>)
        }
    }
}
