/*
 * Implements BookDao with hand-written queries on a read-only, non-transactional connection from
 * performSuspending. Each method binds its arguments, resolves the bookNumber and bookName columns
 * by name, and maps rows to BibleBook before closing the statement in finally. findBookByName
 * returns a single match or null, and getBooks returns every row.
 */
package bible.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.dravelin.bibledailyverse.framework.bible.BibleBook

internal class BookDaoImpl(private val __db: RoomDatabase) : BookDao {

    override suspend fun findBookByName(name: String): BibleBook? {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select * from kjv_book where bookName like ?")
            try {
                // The name is bound as a LIKE pattern, so % and _ in it act as wildcards. Without
                // them, the match is equality, ignoring case for ASCII letters.
                statement.bindText(1, name)
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val bookNameIndex = getColumnIndexOrThrow(statement, "bookName")
                // Only the first matching row is used, and any further matches are ignored.
                if (statement.step()) {
                    BibleBook(
                        statement.getLong(bookNumberIndex).toInt(),
                        statement.getText(bookNameIndex),
                    )
                } else {
                    // No match yields null.
                    null
                }
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Same mapping as findBookByName, but over every row with no filter.
     */
    override suspend fun getBooks(): List<BibleBook> {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select * from kjv_book")
            try {
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val bookNameIndex = getColumnIndexOrThrow(statement, "bookName")
                val books = ArrayList<BibleBook>()
                while (statement.step()) {
                    books.add(
                        BibleBook(
                            statement.getLong(bookNumberIndex).toInt(),
                            statement.getText(bookNameIndex),
                        )
                    )
                }
                books
            } finally {
                statement.close()
            }
        }
    }

}
