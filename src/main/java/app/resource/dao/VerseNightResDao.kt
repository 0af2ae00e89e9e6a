/*
 * Declares the night-verse DAO operations and supplies one default, queryRandomExcludingIds, which
 * casts this to VerseNightResDaoImpl and delegates to VerseNightResDefaults. Only that
 * implementation can use the default without a ClassCastException. The helper runs its own
 * read-only SQL against the implementation's __db. When no row is found, it calls back into the
 * DAO's queryRandom.
 */
package app.resource.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity

/**
 * 晚上经文专用DAO
 */
interface VerseNightResDao {

    suspend fun getVerseById(id: String): VerseNightResEntity?

    suspend fun queryRandomExcludingIds(ids: List<String>): VerseNightResEntity? =
        VerseNightResDefaults.queryRandomExcludingIds(this as VerseNightResDaoImpl, ids)

    suspend fun deleteByIds(ids: List<String>)

    suspend fun queryRandom(): VerseNightResEntity?

    suspend fun insertAll(entities: List<VerseNightResEntity>): Any?

    object VerseNightResDefaults {
        /**
         * Picks a random verse whose id is not in [ids]; falls back to any random verse.
         */
        suspend fun queryRandomExcludingIds(
            dao: VerseNightResDaoImpl,
            ids: List<String>,
        ): VerseNightResEntity? {
            // Example: ids ["5"] gives ... WHERE id NOT IN (?) ORDER BY RANDOM() LIMIT 1.
            val sql = buildString {
                append("SELECT * FROM versenightresentity WHERE id NOT IN (")
                appendPlaceholders(this, ids.size)
                append(") ORDER BY RANDOM() LIMIT 1")
            }
            val found: VerseNightResEntity? = performSuspending(
                dao.__db,
                block = { conn: SQLiteConnection ->
                    val st = conn.prepare(sql)
                    try {
                        // Binds each id from position 1 in list order, one per placeholder
                        // appended above.
                        var index = 1
                        for (id in ids) {
                            st.bindText(index, id)
                            index++
                        }
                        // Columns are resolved by name before stepping, so a missing column throws
                        // before any row is read.
                        val columnId = getColumnIndexOrThrow(st, "id")
                        val columnDate = getColumnIndexOrThrow(st, "date")
                        val columnReference = getColumnIndexOrThrow(st, "reference")
                        val columnMeditation = getColumnIndexOrThrow(st, "meditation")
                        val columnPrayer = getColumnIndexOrThrow(st, "prayer")
                        if (st.step()) {
                            VerseNightResEntity(
                                id = st.getText(columnId),
                                date = st.getText(columnDate),
                                reference = st.getText(columnReference),
                                meditation = st.getText(columnMeditation),
                                prayer = st.getText(columnPrayer)
                            )
                        } else {
                            null
                        }
                    } finally {
                        // Closed in finally so the statement is released on both the found and
                        // not-found paths, and also when a bind throws.
                        st.close()
                    }
                },
                isReadOnly = true,
                inTransaction = false,
            )
            // The fallback is a separate call that receives no ids, and its result is returned as
            // is.
            return found ?: dao.queryRandom()
        }
    }

}
