/*
 * Implements each BibleDao query by hand on a connection obtained through Room's
 * performSuspending. Every method follows the same steps: prepare the SQL, bind arguments by
 * position, look up column indexes by name, step through the rows to build BibleVerse or BibleBook
 * objects, then close the statement in a finally block. The two list-filter queries build their
 * SQL text before taking a connection, because the number of placeholders depends on the list
 * size. getVersesForCitation is the only method that calls another, reusing getVersesByNumbers.
 */
package bible.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleCitation
import com.dravelin.bibledailyverse.framework.bible.BibleVerse

/**
 * __db is the RoomDatabase that every query runs against. It is set once in the constructor.
 */
internal class BibleDaoImpl(private val __db: RoomDatabase) : BibleDao {

    override suspend fun getVerses(bookNumber: Int, chapterNumber: Int): List<BibleVerse> {
        // The flags ask for a read-only connection and no transaction. The lambda's last
        // expression becomes the method's result.
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select * from kjv_verse where bookNumber == ? and chapterNumber == ?")
            // The finally block closes the statement whether the rows are read fully or an
            // exception such as a missing column escapes.
            try {
                // Bind positions start at 1 and follow the order of the ? marks in the SQL.
                statement.bindLong(1, bookNumber.toLong())
                statement.bindLong(2, chapterNumber.toLong())
                // Column positions are resolved by name once, before the loop, so the mapping does
                // not depend on column order in the table. A missing column throws before any row
                // is read.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val chapterNumberIndex = getColumnIndexOrThrow(statement, "chapterNumber")
                val verseNumberIndex = getColumnIndexOrThrow(statement, "verseNumber")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                val verses = ArrayList<BibleVerse>()
                // step() returns true while another row is available. An empty result just leaves
                // the list empty.
                while (statement.step()) {
                    // Constructor arguments go in the order id, book, chapter, verse, content.
                    // Integer columns are read as Long and narrowed with toInt().
                    verses.add(
                        BibleVerse(
                            statement.getLong(idIndex).toInt(),
                            statement.getLong(bookNumberIndex).toInt(),
                            statement.getLong(chapterNumberIndex).toInt(),
                            statement.getLong(verseNumberIndex).toInt(),
                            statement.getText(contentIndex),
                        )
                    )
                }
                verses
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Same flow as getVerses, but only one column is selected, so no name lookup is needed.
     */
    override suspend fun getVerseNumbers(bookNumber: Int, chapterNumber: Int): List<Int> {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select distinct verseNumber from kjv_verse where bookNumber == ? and chapterNumber == ?")
            try {
                statement.bindLong(1, bookNumber.toLong())
                statement.bindLong(2, chapterNumber.toLong())
                val numbers = ArrayList<Int>()
                while (statement.step()) {
                    // Position 0 is the only result column, verseNumber.
                    numbers.add(statement.getLong(0).toInt())
                }
                numbers
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getVersesByNumbers(
        bookNumber: Int,
        chapterNumber: Int,
        verseNumbers: List<Int>,
    ): List<BibleVerse> {
        // The placeholders depend on the list size, so the SQL is built outside the connection
        // block. Three verse numbers give "verseNumber in (?,?,?)".
        val builder = StringBuilder("select * from kjv_verse where bookNumber == ? and chapterNumber == ? and verseNumber in (")
        // One placeholder per requested verse number
        appendPlaceholders(builder, verseNumbers.size)
        // The closing parenthesis is appended only after the placeholders.
        val sql = builder.append(")").toString()
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, bookNumber.toLong())
                statement.bindLong(2, chapterNumber.toLong())
                // List values start at position 3 because positions 1 and 2 hold book and chapter.
                // For [16, 17], 16 goes to position 3 and 17 to position 4.
                var argIndex = 3
                for (verseNumber in verseNumbers) {
                    statement.bindLong(argIndex, verseNumber.toLong())
                    argIndex++
                }
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val chapterNumberIndex = getColumnIndexOrThrow(statement, "chapterNumber")
                val verseNumberIndex = getColumnIndexOrThrow(statement, "verseNumber")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                val verses = ArrayList<BibleVerse>()
                while (statement.step()) {
                    verses.add(
                        BibleVerse(
                            statement.getLong(idIndex).toInt(),
                            statement.getLong(bookNumberIndex).toInt(),
                            statement.getLong(chapterNumberIndex).toInt(),
                            statement.getLong(verseNumberIndex).toInt(),
                            statement.getText(contentIndex),
                        )
                    )
                }
                verses
            } finally {
                statement.close()
            }
        }
    }

    /**
     * No parameters are bound, so every row of kjv_verse is materialised in one list.
     */
    override suspend fun getBibleVerses(): List<BibleVerse> {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select * from kjv_verse")
            try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val chapterNumberIndex = getColumnIndexOrThrow(statement, "chapterNumber")
                val verseNumberIndex = getColumnIndexOrThrow(statement, "verseNumber")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                val verses = ArrayList<BibleVerse>()
                while (statement.step()) {
                    verses.add(
                        BibleVerse(
                            statement.getLong(idIndex).toInt(),
                            statement.getLong(bookNumberIndex).toInt(),
                            statement.getLong(chapterNumberIndex).toInt(),
                            statement.getLong(verseNumberIndex).toInt(),
                            statement.getText(contentIndex),
                        )
                    )
                }
                verses
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Same mapping as getVerses, filtered by book only.
     */
    override suspend fun getVersesByBook(bookNumber: Int): List<BibleVerse> {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select * from kjv_verse where bookNumber == ?")
            try {
                statement.bindLong(1, bookNumber.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val chapterNumberIndex = getColumnIndexOrThrow(statement, "chapterNumber")
                val verseNumberIndex = getColumnIndexOrThrow(statement, "verseNumber")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                val verses = ArrayList<BibleVerse>()
                while (statement.step()) {
                    verses.add(
                        BibleVerse(
                            statement.getLong(idIndex).toInt(),
                            statement.getLong(bookNumberIndex).toInt(),
                            statement.getLong(chapterNumberIndex).toInt(),
                            statement.getLong(verseNumberIndex).toInt(),
                            statement.getText(contentIndex),
                        )
                    )
                }
                verses
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Maps each kjv_book row to BibleBook(bookNumber, bookName), in table order.
     */
    override suspend fun getAllBooks(): List<BibleBook> {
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

    /**
     * Reads at most the first row, which is enough because bookNumber is kjv_book's primary key.
     */
    override suspend fun getBookByNumber(bookNumber: Int): BibleBook? {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select * from kjv_book where bookNumber == ?")
            try {
                statement.bindLong(1, bookNumber.toLong())
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val bookNameIndex = getColumnIndexOrThrow(statement, "bookName")
                if (statement.step()) {
                    BibleBook(
                        statement.getLong(bookNumberIndex).toInt(),
                        statement.getText(bookNameIndex),
                    )
                } else {
                    // An unknown book number yields null rather than an exception.
                    null
                }
            } finally {
                statement.close()
            }
        }
    }

    /**
     * The "? || '%'" pattern makes this a prefix match: the query "In the" matches content that
     * starts with "In the". Any % or _ inside query also act as wildcards.
     */
    override suspend fun searchVerses(query: String): List<BibleVerse> {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select * from kjv_verse where content LIKE ? || '%'")
            try {
                statement.bindText(1, query)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val chapterNumberIndex = getColumnIndexOrThrow(statement, "chapterNumber")
                val verseNumberIndex = getColumnIndexOrThrow(statement, "verseNumber")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                val verses = ArrayList<BibleVerse>()
                while (statement.step()) {
                    verses.add(
                        BibleVerse(
                            statement.getLong(idIndex).toInt(),
                            statement.getLong(bookNumberIndex).toInt(),
                            statement.getLong(chapterNumberIndex).toInt(),
                            statement.getLong(verseNumberIndex).toInt(),
                            statement.getText(contentIndex),
                        )
                    )
                }
                verses
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getVersesByIds(ids: List<Int>): List<BibleVerse> {
        // Uses the same placeholder building as getVersesByNumbers. Here ids start at position 1
        // because the SQL has no other parameters.
        val builder = StringBuilder("select * from kjv_verse where id in (")
        // One placeholder per requested id
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").toString()
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                var argIndex = 1
                for (id in ids) {
                    statement.bindLong(argIndex, id.toLong())
                    argIndex++
                }
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val chapterNumberIndex = getColumnIndexOrThrow(statement, "chapterNumber")
                val verseNumberIndex = getColumnIndexOrThrow(statement, "verseNumber")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                val verses = ArrayList<BibleVerse>()
                while (statement.step()) {
                    verses.add(
                        BibleVerse(
                            statement.getLong(idIndex).toInt(),
                            statement.getLong(bookNumberIndex).toInt(),
                            statement.getLong(chapterNumberIndex).toInt(),
                            statement.getLong(verseNumberIndex).toInt(),
                            statement.getText(contentIndex),
                        )
                    )
                }
                verses
            } finally {
                statement.close()
            }
        }
    }

    /**
     * The citation's verse list alone decides how many placeholders getVersesByNumbers generates.
     */
    override suspend fun getVersesForCitation(citation: BibleCitation): List<BibleVerse> {
        return getVersesByNumbers(citation.bookNumber, citation.chapterNumber, citation.verseNumbers)
    }

    /**
     * Distinct chapter numbers of one book, read from position 0.
     */
    override suspend fun getChapterNumbers(bookNumber: Int): List<Int> {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select distinct chapterNumber from kjv_verse where bookNumber == ?")
            try {
                statement.bindLong(1, bookNumber.toLong())
                val numbers = ArrayList<Int>()
                while (statement.step()) {
                    numbers.add(statement.getLong(0).toInt())
                }
                numbers
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getChapterCount(bookNumber: Int): Int {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select count(distinct chapterNumber) from kjv_verse where bookNumber == ?")
            try {
                statement.bindLong(1, bookNumber.toLong())
                // An aggregate without group by always yields one row, so the 0 branch only covers
                // step() returning false.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getChapterCounts(): List<Long> {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select count(distinct v.chapterNumber) from kjv_book b left join kjv_verse v on v.bookNumber = b.bookNumber group by b.bookNumber order by b.bookNumber")
            try {
                val counts = ArrayList<Long>()
                // Counts stay Long, matching the declared List<Long>.
                while (statement.step()) counts.add(statement.getLong(0))
                counts
            } finally {
                statement.close()
            }
        }
    }

    /**
     * random() orders the whole table and limit 1 keeps a single row.
     */
    override suspend fun getRandomVerse(): BibleVerse {
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("select * from kjv_verse order by random() limit 1")
            try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
                val chapterNumberIndex = getColumnIndexOrThrow(statement, "chapterNumber")
                val verseNumberIndex = getColumnIndexOrThrow(statement, "verseNumber")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                if (statement.step()) {
                    BibleVerse(
                        statement.getLong(idIndex).toInt(),
                        statement.getLong(bookNumberIndex).toInt(),
                        statement.getLong(chapterNumberIndex).toInt(),
                        statement.getLong(verseNumberIndex).toInt(),
                        statement.getText(contentIndex),
                    )
                } else {
                    // error() throws IllegalStateException, so an empty kjv_verse table makes this
                    // call fail instead of returning null.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <BibleVerse>.")
                }
            } finally {
                statement.close()
            }
        }
    }

}
