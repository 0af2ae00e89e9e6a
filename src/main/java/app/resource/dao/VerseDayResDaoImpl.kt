/*
 * Reads and writes VerseDayResEntity rows in versedayresentity through Room's performSuspending.
 * Writes go through VerseDayResInsertAdapter in a transaction. Reads fetch one row by id, one
 * random row outside an excluded id list, or the first row SQLite returns. The random lookup falls
 * back to that first-row read, so it returns null only when the table is empty.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity

/**
 * All methods share the given RoomDatabase, and each call opens its own read-only or transactional
 * block.
 */
class VerseDayResDaoImpl(
    val database: RoomDatabase,
) : VerseDayResDao {

    /**
     * Bind indexes 1 to 5 follow the column order in createQuery(), so change both together.
     */
    class VerseDayResInsertAdapter : EntityInsertAdapter<VerseDayResEntity>() {
        override fun bind(statement: SQLiteStatement, entity: VerseDayResEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.date)
            statement.bindText(3, entity.reference)
            statement.bindText(4, entity.meditation)
            statement.bindText(5, entity.prayer)
        }

        /**
         * OR REPLACE makes a row that conflicts on a unique or primary key constraint overwrite
         * the stored one rather than fail, so reinserting a verse updates it.
         */
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `VerseDayResEntity` (`id`,`date`,`reference`,`meditation`,`prayer`) VALUES (?,?,?,?,?)"
        }
    }

    /**
     * Created once with the DAO and reused by insertVerses.
     */
    val insertAdapter = VerseDayResInsertAdapter()

    /**
     * Returns the first row whose id matches, or null when none does. Any further matching rows
     * are not read.
     */
    override suspend fun getVerseById(id: String): VerseDayResEntity? {
        return performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                val sql = "SELECT * FROM versedayresentity WHERE id = ?"
                conn.prepare(sql).use { st ->
                    st.bindText(1, id)
                    val columnId = getColumnIndexOrThrow(st, "id")
                    val columnDate = getColumnIndexOrThrow(st, "date")
                    val columnReference = getColumnIndexOrThrow(st, "reference")
                    val columnMeditation = getColumnIndexOrThrow(st, "meditation")
                    val columnPrayer = getColumnIndexOrThrow(st, "prayer")
                    if (st.step()) {
                        VerseDayResEntity(
                            id = st.getText(columnId),
                            date = st.getText(columnDate),
                            reference = st.getText(columnReference),
                            meditation = st.getText(columnMeditation),
                            prayer = st.getText(columnPrayer)
                        )
                    } else {
                        null
                    }
                }
            },
            isReadOnly = true,
            inTransaction = false,
        )
    }

    override suspend fun queryRandomExcludingIdsOrAny(ids: List<String>): VerseDayResEntity? {
        // A random verse whose id is not in ids; any verse when every one is excluded.
        val sql = buildString {
            append("SELECT * FROM versedayresentity WHERE id NOT IN (")
            // For ids ["3","8"] the SQL reads ... WHERE id NOT IN (?,?) ORDER BY RANDOM() LIMIT 1,
            // and the bind loop below fills those two placeholders in order.
            appendPlaceholders(this, ids.size)
            append(") ORDER BY RANDOM() LIMIT 1")
        }
        // The positional true, false are isReadOnly and inTransaction, the same pair the named
        // read calls use.
        return performSuspending(database, true, false) { conn: SQLiteConnection ->
            conn.prepare(sql).use { st ->
                ids.forEachIndexed { i, id -> st.bindText(i + 1, id) }
                // Columns are looked up by name on the row already stepped to. When step() finds
                // no row, the block yields null, which triggers the fallback read.
                if (!st.step()) null else VerseDayResEntity(st.getText(getColumnIndexOrThrow(st, "id")),
                    st.getText(getColumnIndexOrThrow(st, "date")), st.getText(getColumnIndexOrThrow(st, "reference")),
                    st.getText(getColumnIndexOrThrow(st, "meditation")), st.getText(getColumnIndexOrThrow(st, "prayer")))
            }
        } ?: getFallbackVerse()
    }

    /**
     * Deletes rows whose id is in ids within one transaction. Ids that match nothing are ignored.
     */
    override suspend fun deleteVerses(ids: List<String>) {
        val sb = StringBuilder()
        sb.append("DELETE FROM versedayresentity WHERE id in (")
        val inputSize = ids.size
        appendPlaceholders(sb, inputSize)
        sb.append(")")
        val sql = sb.toString()
        performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                conn.prepare(sql).use { st ->
                    var index = 1
                    ids.forEach { st.bindText(index++, it) }
                    // One step() executes the DELETE, and use closes the statement afterwards,
                    // also on failure.
                    st.step()
                }
                Unit
            },
            isReadOnly = false,
            inTransaction = true,
        )
    }

    /**
     * Returns one row without ORDER BY, so SQLite decides which row comes back and the choice is
     * not random. The result is null only when the table is empty.
     */
    override suspend fun getFallbackVerse(): VerseDayResEntity? {
        return performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                val sql = "SELECT * FROM versedayresentity LIMIT 1"
                conn.prepare(sql).use { st ->
                    val columnId = getColumnIndexOrThrow(st, "id")
                    val columnDate = getColumnIndexOrThrow(st, "date")
                    val columnReference = getColumnIndexOrThrow(st, "reference")
                    val columnMeditation = getColumnIndexOrThrow(st, "meditation")
                    val columnPrayer = getColumnIndexOrThrow(st, "prayer")
                    if (st.step()) {
                        VerseDayResEntity(
                            id = st.getText(columnId),
                            date = st.getText(columnDate),
                            reference = st.getText(columnReference),
                            meditation = st.getText(columnMeditation),
                            prayer = st.getText(columnPrayer)
                        )
                    } else {
                        null
                    }
                }
            },
            isReadOnly = true,
            inTransaction = false,
        )
    }

    /**
     * Writes every verse in one transaction through the insert adapter, so a failure partway keeps
     * none of them.
     */
    override suspend fun insertVerses(verses: List<VerseDayResEntity>) {
        performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                insertAdapter.insert(conn, verses)
            },
            isReadOnly = false,
            inTransaction = true,
        )
    }
}
