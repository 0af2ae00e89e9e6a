/*
 * Room DAO for GospelPsalmData2: upserts a batch, fetches the one row whose date equals name and
 * whose type equals mode (null if none), and deletes every row whose date is listed.
 */
package app.resource.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import app.amen.ThemeMode
import com.dravelin.bibledailyverse.module.amen.GospelPsalmData2

@Dao
interface GospelPsalmDao2 {
    @Upsert
    suspend fun insertAll(entities: List<GospelPsalmData2>)
    @Query(
        """
        select * from GospelPsalmData2
        where date == :name and type == :mode
        """
    )
    @Transaction
    suspend fun getByName(name : String, mode : ThemeMode) : GospelPsalmData2?

    @Query("DELETE FROM gospelpsalmdata2 WHERE date in (:ids)")
    suspend fun deleteByIds(ids : ArrayList<String>)
}
