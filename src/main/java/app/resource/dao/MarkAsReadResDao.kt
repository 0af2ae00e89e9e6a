/*
 * Room DAO for mark-as-read rows: inserts a batch and replaces clashing rows, deletes by id list,
 * and looks up the row for one bookId and chapterId pair, giving null when none exists.
 */
package app.resource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravelin.bibledailyverse.framework.resource.resdb.MarkAsReadResEntity

@Dao
interface MarkAsReadResDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMarkAsRead(entities: List<MarkAsReadResEntity>)
    @Query("DELETE FROM markasreadresentity WHERE id in (:ids)")
    suspend fun deleteMarkAsReadByIds(ids: ArrayList<String>)
    @Query("select * from markasreadresentity where bookId = :bookId and chapterId = :chapterId")
    suspend fun getMarkAsReadByBookAndChapter(bookId: String, chapterId: String): MarkAsReadResEntity?
}
