/*
 * Looks up books in kjv_book, either all at once or by a LIKE pattern on the name.
 */
package bible.dao

import androidx.room.Dao
import androidx.room.Query
import com.dravelin.bibledailyverse.framework.bible.BibleBook

@Dao
interface BookDao {

    @Query("select * from kjv_book where bookName like :name")
    suspend fun findBookByName(name: String): BibleBook?

    @Query("select * from kjv_book")
    suspend fun getBooks(): List<BibleBook>

}
