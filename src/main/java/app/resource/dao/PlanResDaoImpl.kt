/*
 * Reads and writes PlanResEntity rows in planresentity, with each method running its own block
 * through Room's performSuspending. Writes go through PlanResInsertAdapter, which stores dayPlans
 * as Gson JSON text. Every read turns that column back into a list with the shared
 * dayPlansConverter. The reads return all rows, rows matching a category, rows matching one id, or
 * rows whose id is in a list, some sorted by id as an integer. deleteAll removes rows by an id
 * list, and insertList writes a list in one transaction.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.blankj.utilcode.util.GsonUtils
import com.dravelin.bibledailyverse.framework.resource.resdb.PlanResEntity

/**
 * Implements ResourceWriteDao over the given RoomDatabase, which is passed to every
 * performSuspending call and handles connections and transactions.
 */
class PlanResDaoImpl(
    val database: RoomDatabase,
) : ResourceWriteDao {

    /**
     * One converter instance is shared by all the read methods to turn stored dayPlans text back
     * into a list.
     */
    private val dayPlansConverter = StringListConverter()

    /**
     * Supplies the INSERT OR REPLACE text and binds one PlanResEntity per row. insertList hands it
     * the whole list.
     */
    class PlanResInsertAdapter : EntityInsertAdapter<PlanResEntity>() {
        // Bind indexes 1 to 6 follow the column list in createQuery(). Reordering either side alone writes
        // values into the wrong columns.
        override fun bind(statement: SQLiteStatement, entity: PlanResEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.category)
            val tmpDayPlans = entity.dayPlans
            // dayPlans is stored as the text produced here but read back through
            // dayPlansConverter.fromJsonList. Both sides must agree on the format, or stored plans
            // cannot be read back.
            val tmp = GsonUtils.getGson().toJson(tmpDayPlans)
            statement.bindText(3, tmp)
            statement.bindText(4, entity.info)
            statement.bindText(5, entity.title)
            statement.bindText(6, entity.imageUrl)
        }

        override fun createQuery(): String {
            // OR REPLACE makes a row that collides with an existing one on a unique or primary key
            // constraint replace it instead of failing, so re-inserting the same plans overwrites
            // them.
            return "INSERT OR REPLACE INTO `PlanResEntity` (`id`,`category`,`dayPlans`,`info`,`title`,`imageUrl`) VALUES (?,?,?,?,?,?)"
        }
    }

    /**
     * Built once per DAO instance and reused by every insertList call.
     */
    val insertAdapter = PlanResInsertAdapter()

    /**
     * Returns every row in the order SQLite yields them. An empty table gives an empty list.
     */
    override suspend fun findAll(): List<PlanResEntity> {
        // Read calls here pass true, false to performSuspending and write calls pass false, true. New
        // methods should follow the same pairing.
        return performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                val sql = "SELECT * FROM planresentity"
                conn.prepare(sql).use { st ->
                    val columnId = getColumnIndexOrThrow(st, "id")
                    // Column positions are resolved by name once, before stepping, so the table's
                    // physical column order does not matter. A missing column throws before any
                    // row is read.
                    val columnCategory = getColumnIndexOrThrow(st, "category")
                    val columnDayPlans = getColumnIndexOrThrow(st, "dayPlans")
                    val columnInfo = getColumnIndexOrThrow(st, "info")
                    val columnTitle = getColumnIndexOrThrow(st, "title")
                    val columnImageUrl = getColumnIndexOrThrow(st, "imageUrl")
                    // buildList collects one PlanResEntity for each step() that returns true and
                    // yields a read-only list once step() returns false.
                    buildList {
                        while (st.step()) {
                            val result = PlanResEntity(
                                id = st.getText(columnId),
                                category = st.getText(columnCategory),
                                dayPlans = dayPlansConverter.fromJsonList(st.getText(columnDayPlans)),
                                info = st.getText(columnInfo),
                                title = st.getText(columnTitle),
                                imageUrl = st.getText(columnImageUrl)
                            )
                            add(element = result)
                        }
                    }
                }
            },
            isReadOnly = true,
            inTransaction = false,
        )
    }

    /**
     * All rows are written inside one transaction, so if any bind or insert throws, none of the
     * list is kept. An empty list writes nothing.
     */
    override suspend fun insertList(list: List<PlanResEntity>) {
        performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                insertAdapter.insert(conn, list)
            },
            isReadOnly = false,
            inTransaction = true,
        )
    }

    /**
     * Reads only. It returns the rows whose category equals content exactly, since SQLite text
     * comparison with = is case-sensitive by default, and an empty list when none match.
     */
    override suspend fun updateText(
        content: String,
    ): List<PlanResEntity> {
        return performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                val sql = "SELECT * FROM planresentity WHERE category = ?"
                conn.prepare(sql).use {
                    st ->
                        st.bindText(1, content)
                        val columnId = getColumnIndexOrThrow(st, "id")
                        val columnCategory = getColumnIndexOrThrow(st, "category")
                        val columnDayPlans = getColumnIndexOrThrow(st, "dayPlans")
                        val columnInfo = getColumnIndexOrThrow(st, "info")
                        val columnTitle = getColumnIndexOrThrow(st, "title")
                        val columnImageUrl = getColumnIndexOrThrow(st, "imageUrl")
                        buildList {
                            while (st.step()) {
                                val result = PlanResEntity(
                                    id = st.getText(columnId),
                                    category = st.getText(columnCategory),
                                    dayPlans = dayPlansConverter.fromJsonList(st.getText(columnDayPlans)),
                                    info = st.getText(columnInfo),
                                    title = st.getText(columnTitle),
                                    imageUrl = st.getText(columnImageUrl)
                                )
                                add(element = result)
                            }
                        }
                    }
                },
            isReadOnly = true,
            inTransaction = false,
        )
    }

    /**
     * Reads only. It returns the rows whose id equals the given id, as a list that is empty when
     * nothing matches.
     */
    override suspend fun updateMeta(id: String): List<PlanResEntity> {
        return performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                conn.prepare("SELECT * FROM planresentity WHERE id = ?").use { st ->
                    st.bindText(1, id)
                    val columnId = getColumnIndexOrThrow(st, "id")
                    val columnCategory = getColumnIndexOrThrow(st, "category")
                    val columnDayPlans = getColumnIndexOrThrow(st, "dayPlans")
                    val columnInfo = getColumnIndexOrThrow(st, "info")
                    val columnTitle = getColumnIndexOrThrow(st, "title")
                    val columnImageUrl = getColumnIndexOrThrow(st, "imageUrl")
                    buildList {
                        while (st.step()) {
                            val result = PlanResEntity(
                                id = st.getText(columnId),
                                category = st.getText(columnCategory),
                                dayPlans = dayPlansConverter.fromJsonList(st.getText(columnDayPlans)),
                                info = st.getText(columnInfo),
                                title = st.getText(columnTitle),
                                imageUrl = st.getText(columnImageUrl)
                            )
                            add(element = result)
                        }
                    }
                }
            },
            isReadOnly = true,
            inTransaction = false,
        )
    }

    /**
     * Reads only. It returns every row sorted by id cast to integer, so ids "2" and "10" come out
     * 2 then 10, where text order would put "10" first. An id without leading digits casts to 0
     * and sorts ahead of positive numbers.
     */
    override suspend fun insertOne(): List<PlanResEntity> {
        return performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                conn.prepare("SELECT * FROM planresentity ORDER BY cast(id as integer)").use { st ->
                    val columnId = getColumnIndexOrThrow(st, "id")
                    val columnCategory = getColumnIndexOrThrow(st, "category")
                    val columnDayPlans = getColumnIndexOrThrow(st, "dayPlans")
                    val columnInfo = getColumnIndexOrThrow(st, "info")
                    val columnTitle = getColumnIndexOrThrow(st, "title")
                    val columnImageUrl = getColumnIndexOrThrow(st, "imageUrl")
                    buildList {
                        while (st.step()) {
                            val result = PlanResEntity(
                                id = st.getText(columnId),
                                category = st.getText(columnCategory),
                                dayPlans = dayPlansConverter.fromJsonList(st.getText(columnDayPlans)),
                                info = st.getText(columnInfo),
                                title = st.getText(columnTitle),
                                imageUrl = st.getText(columnImageUrl)
                            )
                            add(element = result)
                        }
                    }
                }
            },
            isReadOnly = true,
            inTransaction = false,
        )
    }

    /**
     * Deletes rows whose id is in ids. For three ids the SQL becomes DELETE FROM planresentity
     * WHERE id in (?,?,?), assembled once before the connection block runs.
     */
    override suspend fun deleteAll(ids: List<String>) {
        val sb = StringBuilder()
        sb.append("DELETE FROM planresentity WHERE id in (")
        val _inputSize = ids.size
        // appendPlaceholders adds one comma-separated ? per id, so the bind loop below must bind
        // exactly ids.size values in the same order.
        appendPlaceholders(sb, _inputSize)
        sb.append(")")
        val _sql = sb.toString()
        performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                val _stmt = conn.prepare(_sql)
                try {
                    // Bind positions start at 1, matching SQLite's first placeholder.
                    var _argIndex = 1
                    for (_item in ids) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // A single step() executes the DELETE. There are no result rows to read.
                    _stmt.step()
                } finally {
                    // Closed in finally so the statement is released even when a bind or step
                    // throws and the exception leaves the transaction block.
                    _stmt.close()
                }
                Unit
            },
            isReadOnly = false,
            inTransaction = true,
        )
    }

    /**
     * Reads only. It returns the rows whose id appears in ids, sorted by id as an integer. Ids
     * with no matching row are simply absent, and duplicate ids in the list do not duplicate rows.
     */
    override suspend fun deleteIds(ids: ArrayList<String>): List<PlanResEntity> {
        val sql = buildString {
            append("select * from planresentity where id in (")
            val argsSize = ids.size
            appendPlaceholders(this, argsSize)
            append(") order by cast(id as integer)")
        }
        return performSuspending(
            database,
            block = { conn: SQLiteConnection ->
                conn.prepare(sql).use { st ->
                    var index = 1
                    // Each id is bound in list order to positions 1 through ids.size, one per
                    // placeholder appended above.
                    for (argA in ids) {
                        st.bindText(index++, argA)
                    }
                    val columnId = getColumnIndexOrThrow(st, "id")
                    val columnCategory = getColumnIndexOrThrow(st, "category")
                    val columnDayPlans = getColumnIndexOrThrow(st, "dayPlans")
                    val columnInfo = getColumnIndexOrThrow(st, "info")
                    val columnTitle = getColumnIndexOrThrow(st, "title")
                    val columnImageUrl = getColumnIndexOrThrow(st, "imageUrl")
                    buildList {
                        while (st.step()) {
                            val result = PlanResEntity(
                                id = st.getText(columnId),
                                category = st.getText(columnCategory),
                                dayPlans = dayPlansConverter.fromJsonList(st.getText(columnDayPlans)),
                                info = st.getText(columnInfo),
                                title = st.getText(columnTitle),
                                imageUrl = st.getText(columnImageUrl)
                            )
                            add(element = result)
                        }
                    }
                }
            },
            isReadOnly = true,
            inTransaction = false,
        )
    }
}
