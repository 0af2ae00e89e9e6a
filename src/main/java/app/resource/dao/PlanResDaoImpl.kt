package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity

/**
 * DAO over the planresentity table. Every reader builds PlanResEntity the same way, so a new
 * column means changing the insert adapter, its SQL and all five readers together.
 */
class PlanResDaoImpl(
    val database: j4.v_2,
) : ResourceWriteDao<PlanResEntity> {

    val dayPlansConverter = StringListConverter()

    class PlanResInsertAdapter : j4.g_2<PlanResEntity>() {
        // Bind indexes 1 to 6 follow the column list in b(). Reordering either side alone writes
        // values into the wrong columns.
        override fun a(statement: r4.d_2, entity: PlanResEntity) {
            statement.k(1, entity.id)
            statement.k(2, entity.category)
            val tmpDayPlans = entity.dayPlans
            // dayPlans is stored as the text produced here but read back through
            // dayPlansConverter.fromJson. Both sides must agree on the format, or stored plans
            // cannot be read back.
            val tmp = n6.g_2.a().g(tmpDayPlans)
            statement.k(3, tmp)
            statement.k(4, entity.info)
            statement.k(5, entity.title)
            statement.k(6, entity.imageUrl)
        }

        override fun b(): String {
            // INSERT OR REPLACE means a row that clashes on a unique key replaces the stored row
            // instead of failing, so re-inserting existing ids acts as an update.
            return "INSERT OR REPLACE INTO `PlanResEntity` (`id`,`category`,`dayPlans`,`info`,`title`,`imageUrl`) VALUES (?,?,?,?,?,?)"
        }
    }

    val insertAdapter = PlanResInsertAdapter()

    override suspend fun findAll(): List<PlanResEntity>? {
        // Read calls here pass true, false to p4.b_2.c and write calls pass false, true. New
        // methods should follow the same pairing.
        return p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                val sql = "SELECT * FROM planresentity"
                // use closes the statement even when mapping a row throws.
                conn.e0(sql).use { st ->
                    val columnId = p4.k_2.c(st, "id")
                    val columnCategory = p4.k_2.c(st, "category")
                    val columnDayPlans = p4.k_2.c(st, "dayPlans")
                    val columnInfo = p4.k_2.c(st, "info")
                    val columnTitle = p4.k_2.c(st, "title")
                    val columnImageUrl = p4.k_2.c(st, "imageUrl")
                    buildList {
                        while (st.a0()) {
                            val result = PlanResEntity(
                                id = st.U(columnId),
                                category = st.U(columnCategory),
                                dayPlans = dayPlansConverter.fromJson(st.U(columnDayPlans)),
                                info = st.U(columnInfo),
                                title = st.U(columnTitle),
                                imageUrl = st.U(columnImageUrl)
                            )
                            add(element = result)
                        }
                    }
                }
            },
            true,
            false,
        )
    }

    override suspend fun insertList(list: List<PlanResEntity>) {
        p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                insertAdapter.d(conn, list)
            },
            false,
            true,
        )
    }

    /**
     * Reads only. Returns rows whose category equals content, in no guaranteed order; an unknown
     * category gives an empty list.
     */
    override suspend fun updateText(
        content: String,
    ): List<PlanResEntity>? {
        return p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                val sql = "SELECT * FROM planresentity WHERE category = ?"
                conn.e0(sql).use {
                    st ->
                        st.k(1, content)
                        val columnId = p4.k_2.c(st, "id")
                        val columnCategory = p4.k_2.c(st, "category")
                        val columnDayPlans = p4.k_2.c(st, "dayPlans")
                        val columnInfo = p4.k_2.c(st, "info")
                        val columnTitle = p4.k_2.c(st, "title")
                        val columnImageUrl = p4.k_2.c(st, "imageUrl")
                        buildList {
                            while (st.a0()) {
                                val result = PlanResEntity(
                                    id = st.U(columnId),
                                    category = st.U(columnCategory),
                                    dayPlans = dayPlansConverter.fromJson(st.U(columnDayPlans)),
                                    info = st.U(columnInfo),
                                    title = st.U(columnTitle),
                                    imageUrl = st.U(columnImageUrl)
                                )
                                add(element = result)
                            }
                        }
                    }
                },
            true,
            false,
        )
    }

    /**
     * Reads only. Returns rows whose id equals id, as a list rather than a single entity.
     */
    override suspend fun updateMeta(id: String): List<PlanResEntity>? {
        return p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                conn.e0("SELECT * FROM planresentity WHERE id = ?").use { st ->
                    st.k(1, id)
                    val columnId = p4.k_2.c(st, "id")
                    val columnCategory = p4.k_2.c(st, "category")
                    val columnDayPlans = p4.k_2.c(st, "dayPlans")
                    val columnInfo = p4.k_2.c(st, "info")
                    val columnTitle = p4.k_2.c(st, "title")
                    val columnImageUrl = p4.k_2.c(st, "imageUrl")
                    buildList {
                        while (st.a0()) {
                            val result = PlanResEntity(
                                id = st.U(columnId),
                                category = st.U(columnCategory),
                                dayPlans = dayPlansConverter.fromJson(st.U(columnDayPlans)),
                                info = st.U(columnInfo),
                                title = st.U(columnTitle),
                                imageUrl = st.U(columnImageUrl)
                            )
                            add(element = result)
                        }
                    }
                }
            },
            true,
            false,
        )
    }

    /**
     * Reads only. Returns every row ordered by id as a number, so "10" sorts after "9" rather than
     * after "1"; ids with no leading digits cast to 0 and sort first.
     */
    override suspend fun insertOne(): List<PlanResEntity>? {
        return p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                conn.e0("SELECT * FROM planresentity ORDER BY cast(id as integer)").use { st ->
                    val columnId = p4.k_2.c(st, "id")
                    val columnCategory = p4.k_2.c(st, "category")
                    val columnDayPlans = p4.k_2.c(st, "dayPlans")
                    val columnInfo = p4.k_2.c(st, "info")
                    val columnTitle = p4.k_2.c(st, "title")
                    val columnImageUrl = p4.k_2.c(st, "imageUrl")
                    buildList {
                        while (st.a0()) {
                            val result = PlanResEntity(
                                id = st.U(columnId),
                                category = st.U(columnCategory),
                                dayPlans = dayPlansConverter.fromJson(st.U(columnDayPlans)),
                                info = st.U(columnInfo),
                                title = st.U(columnTitle),
                                imageUrl = st.U(columnImageUrl)
                            )
                            add(element = result)
                        }
                    }
                }
            },
            true,
            false,
        )
    }

    /**
     * Deletes every row whose id is in ids. Ids with no matching row are ignored.
     */
    override suspend fun deleteAll(ids: List<String>) {
        val sb = StringBuilder()
        sb.append("DELETE FROM planresentity WHERE id in (")
        val _inputSize = ids.size
        // The bind loop below fills one slot per id starting at 1, so the IN list must hold
        // exactly ids.size slots.
        p4.m_2.a(_inputSize, sb)
        sb.append(")")
        val _sql = sb.toString()
        p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                val _stmt = conn.e0(_sql)
                // try/finally closes the statement even if binding throws.
                try {
                    var _argIndex = 1
                    for (_item in ids) {
                        _stmt.k(_argIndex, _item)
                        _argIndex++
                    }
                    _stmt.a0()
                } finally {
                    _stmt.close()
                }
                Unit
            },
            false,
            true,
        )
    }

    /**
     * Reads only. Rows come back in numeric id order, not in the order of ids, and a repeated id
     * still yields its row once.
     */
    override suspend fun deleteIds(ids: ArrayList<String>): List<PlanResEntity>? {
        val sql = buildString {
            append("select * from planresentity where id in (")
            val argsSize = ids.size
            p4.m_2.a(argsSize, this)
            append(") order by cast(id as integer)")
        }
        return p4.b_2.c(
            database,
            { conn: r4.b_2 ->
                conn.e0(sql).use { st ->
                    var index = 1
                    for (argA in ids) {
                        st.k(index++, argA)
                    }
                    val columnId = p4.k_2.c(st, "id")
                    val columnCategory = p4.k_2.c(st, "category")
                    val columnDayPlans = p4.k_2.c(st, "dayPlans")
                    val columnInfo = p4.k_2.c(st, "info")
                    val columnTitle = p4.k_2.c(st, "title")
                    val columnImageUrl = p4.k_2.c(st, "imageUrl")
                    buildList {
                        while (st.a0()) {
                            val result = PlanResEntity(
                                id = st.U(columnId),
                                category = st.U(columnCategory),
                                dayPlans = dayPlansConverter.fromJson(st.U(columnDayPlans)),
                                info = st.U(columnInfo),
                                title = st.U(columnTitle),
                                imageUrl = st.U(columnImageUrl)
                            )
                            add(element = result)
                        }
                    }
                }
            },
            true,
            false,
        )
    }
}
