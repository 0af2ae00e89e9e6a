/*
 * Reads, writes and deletes devotion rows through Room's suspending connection helper, with the
 * SQL built by hand. Reads run read-only without a transaction, and writes run inside one. Every
 * read goes through rows, which binds the text arguments and an optional limit, then maps the ten
 * columns into DevotionResEntity in one fixed order.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.DevotionResEntity
import imgcache.ArgListStatement

/** Room implementation of DevotionResDao over devotionresentity. */
internal class DevotionResDaoImpl(private val db: RoomDatabase) : DevotionResDao {
    /**
     * The order of these columns is a contract: the insert binds values and rows builds entities
     * by this same index.
     */
    private val columns = listOf("id", "title", "verse", "inspiration", "prayer", "tag", "type", "source", "viewCount", "likeCount")

    private val insertAdapter = object : EntityInsertAdapter<DevotionResEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `DevotionResEntity` (${columns.joinToString(",") { "`$it`" }}) VALUES (${columns.joinToString(",") { "?" }})"

        override fun bind(statement: SQLiteStatement, entity: DevotionResEntity) {
            // Every field is bound as text, at positions 1 to 10 in columns order.
            listOf(entity.id, entity.title, entity.verse, entity.inspiration, entity.prayer, entity.tag, entity.type,
                entity.source, entity.viewCount, entity.likeCount).forEachIndexed { i, v -> statement.bindText(i + 1, v) }
        }
    }

    override suspend fun queryPage(type: String?, excludedIds: List<String>, limit: Int): MutableList<DevotionResEntity> {
        // For type "a", excluded ids [x, y] and limit 5, the SQL ends "not in (?,?) order by
        // random() limit ?" and binds a, x, y, then 5 at index 4.
        val sql = StringBuilder("select * from devotionresentity where type = ? and id not in (")
        appendPlaceholders(sql, excludedIds.size)
        sql.append(") order by random() limit ?")
        return performSuspending(db, true, false) { rows(it, sql.toString(), listOf(type.orEmpty()) + excludedIds, limit) }
    }

    /**
     * Reads the whole table with no arguments and no limit.
     */
    override suspend fun queryOne(): MutableList<DevotionResEntity> =
        performSuspending(db, true, false) { rows(it, "select * from devotionresentity", emptyList(), null) }

    override suspend fun insertAll(list: MutableList<DevotionResEntity>) {
        performSuspending(db, false, true) { insertAdapter.insert(it, list) }
    }

    override suspend fun deleteIds(ids: ArrayList<String>) {
        val sql = StringBuilder("DELETE FROM devotionresentity WHERE id in (")
        appendPlaceholders(sql, ids.size)
        // ArgListStatement is given the finished SQL and the ids, and runs as the block of a write
        // transaction.
        performSuspending(db, false, true, ArgListStatement(1, sql.append(")").toString(), ids))
    }

    /** Every row of sql with args bound in order, then limit when given. */
    private fun rows(connection: SQLiteConnection, sql: String, args: List<String>, limit: Int?): MutableList<DevotionResEntity> =
        connection.prepare(sql).use { st ->
            args.forEachIndexed { i, arg -> st.bindText(i + 1, arg) }
            // The limit goes right after the last text argument, so its index depends on how many
            // arguments were bound.
            limit?.let { st.bindLong(args.size + 1, it.toLong()) }
            // The column indices are looked up once, and a missing column throws before any row is
            // read.
            val index = columns.map { getColumnIndexOrThrow(st, it) }
            val result = mutableListOf<DevotionResEntity>()
            while (st.step()) {
                val v = index.map { st.getText(it) }
                result.add(DevotionResEntity(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9]))
            }
            result
        }
}
