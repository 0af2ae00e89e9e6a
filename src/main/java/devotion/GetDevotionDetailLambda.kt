/*
 * Loads the devotion entities for one devotion id and version. It reads the ids of notes whose
 * type is that devotion id and passes them to queryPage. If that returns nothing, it queries again
 * with an empty id list.
 */
package devotion

import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import app.base2.ProgressTracker

class GetDevotionDetailLambda(private val devotionId: String, private val version: Int) {

    suspend operator fun invoke(): List<DevotionResEntity> {
        val noteDao = (ProgressTracker.moduleBinder.getDatabase() as DefDB_Impl).getNoteDao()
        val noteList = noteDao.getByType(devotionId)
        val noteIdList = noteList.map { it.id }
        val devotionDao = (ResDB.getInstance() as ResDB_Impl).devotionDao.value
        val firstPage = devotionDao.queryPage(devotionId, noteIdList, version)
        // Any empty first result triggers the second query, and an empty second result is returned
        // as is.
        if (firstPage.isEmpty()) {
            return devotionDao.queryPage(devotionId, emptyList(), version)
        }
        return firstPage
    }
}
