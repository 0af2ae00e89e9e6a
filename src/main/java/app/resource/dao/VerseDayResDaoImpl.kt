package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.VerseDayResEntity

class VerseDayResDaoImpl(
    val database: j4.v_2,
) : VerseDayResDao {

    /**
     * Bind indexes 1 to 5 follow the column order in b(), so change both together.
     */
    class VerseDayResInsertAdapter : j4.g_2<VerseDayResEntity>() {
        override fun a(statement: r4.d_2, entity: VerseDayResEntity) {
            statement.k(1, entity.id)
            statement.k(2, entity.date)
            statement.k(3, entity.reference)
            statement.k(4, entity.meditation)
            statement.k(5, entity.prayer)
        }

        override fun b(): String {
            // INSERT OR REPLACE means a row that clashes on a unique key replaces the stored one,
            // so re-inserting a verse updates it rather than failing.
            return "INSERT OR REPLACE INTO `VerseDayResEntity` (`id`,`date`,`reference`,`meditation`,`prayer`) VALUES (?,?,?,?,?)"
        }
    }

    val insertAdapter = VerseDayResInsertAdapter()

    /**
     * Returns the first row matching id, or null when none matches.
     */
    override suspend fun getVerseById(id: String): VerseDayResEntity? {
        return p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                val sql = "SELECT * FROM versedayresentity WHERE id = ?"
                conn.e0(sql).use { st ->
                    st.k(1, id)
                    val columnId = p4.k_2.c(st, "id")
                    val columnDate = p4.k_2.c(st, "date")
                    val columnReference = p4.k_2.c(st, "reference")
                    val columnMeditation = p4.k_2.c(st, "meditation")
                    val columnPrayer = p4.k_2.c(st, "prayer")
                    if (st.a0()) {
                        VerseDayResEntity(
                            id = st.U(columnId),
                            date = st.U(columnDate),
                            reference = st.U(columnReference),
                            meditation = st.U(columnMeditation),
                            prayer = st.U(columnPrayer)
                        )
                    } else {
                        null
                    }
                }
            },
            true,
            false,
        )
    }

    override suspend fun queryRandomExcludingIdsOrAny(ids: List<String>): VerseDayResEntity? {
        // Runs the default body declared in VerseDayResDao.
        return super.queryRandomExcludingIdsOrAny(ids)
    }

    /**
     * Deletes rows whose ids are in ids. The IN list must hold one slot per id to match the bind
     * loop, which starts at 1.
     */
    override suspend fun deleteVerses(ids: List<String>) {
        val sb = StringBuilder()
        sb.append("DELETE FROM versedayresentity WHERE id in (")
        val inputSize = ids.size
        p4.m_2.a(inputSize, sb)
        sb.append(")")
        val sql = sb.toString()
        p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                conn.e0(sql).use { st ->
                    var index = 1
                    ids.forEach { st.k(index++, it) }
                    st.a0()
                }
                Unit
            },
            false,
            true,
        )
    }

    /**
     * Returns some row, or null on an empty table. LIMIT 1 without ORDER BY does not fix which row
     * comes back.
     */
    override suspend fun getFallbackVerse(): VerseDayResEntity? {
        return p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                val sql = "SELECT * FROM versedayresentity LIMIT 1"
                conn.e0(sql).use { st ->
                    val columnId = p4.k_2.c(st, "id")
                    val columnDate = p4.k_2.c(st, "date")
                    val columnReference = p4.k_2.c(st, "reference")
                    val columnMeditation = p4.k_2.c(st, "meditation")
                    val columnPrayer = p4.k_2.c(st, "prayer")
                    if (st.a0()) {
                        VerseDayResEntity(
                            id = st.U(columnId),
                            date = st.U(columnDate),
                            reference = st.U(columnReference),
                            meditation = st.U(columnMeditation),
                            prayer = st.U(columnPrayer)
                        )
                    } else {
                        null
                    }
                }
            },
            true,
            false,
        )
    }

    override suspend fun insertVerses(verses: List<VerseDayResEntity>) {
        p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                insertAdapter.d(conn, verses)
            },
            false,
            true,
        )
    }
}
