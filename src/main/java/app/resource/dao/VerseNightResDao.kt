package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity

/**
 * 晚上经文专用DAO
 */
interface VerseNightResDao {

    suspend fun getVerseById(id: String): VerseNightResEntity?

    suspend fun queryRandomExcludingIdsOrAny(ids: List<String>): VerseNightResEntity?

    suspend fun deleteVerses(ids: List<String>)

    suspend fun queryRandom(): VerseNightResEntity?

    suspend fun insertVerses(verses: List<VerseNightResEntity>)

    object VerseNightResDefaults {
        /**
         * Picks a random verse whose id is not in [ids]; falls back to any random verse.
         */
        suspend fun queryRandomExcludingIds(
            dao: VerseNightResDaoImpl,
            ids: List<String>,
        ): VerseNightResEntity? {
            // The bind loop fills one slot per id from index 1, so the NOT IN list must hold
            // exactly ids.size slots.
            val sql = buildString {
                append("SELECT * FROM versenightresentity WHERE id NOT IN (")
                p4.m_2.a(ids.size, this)
                append(") ORDER BY RANDOM() LIMIT 1")
            }
            val found: VerseNightResEntity? = p4.b_2.c(
                dao.database,
                { conn: r4.b_2 ->
                    val st = conn.e0(sql)
                    try {
                        var index = 1
                        for (id in ids) {
                            st.k(index, id)
                            index++
                        }
                        val columnId = p4.k_2.c(st, "id")
                        val columnDate = p4.k_2.c(st, "date")
                        val columnReference = p4.k_2.c(st, "reference")
                        val columnMeditation = p4.k_2.c(st, "meditation")
                        val columnPrayer = p4.k_2.c(st, "prayer")
                        if (st.a0()) {
                            VerseNightResEntity(
                                id = st.U(columnId),
                                date = st.U(columnDate),
                                reference = st.U(columnReference),
                                meditation = st.U(columnMeditation),
                                prayer = st.U(columnPrayer)
                            )
                        } else {
                            null
                        }
                    } finally {
                        st.close()
                    }
                },
                true,
                false,
            )
            // If no row is left, because every row is excluded or the table is empty, a second
            // unfiltered query runs. The result can then be an id that appears in ids.
            return found ?: dao.queryRandom()
        }
    }

}
