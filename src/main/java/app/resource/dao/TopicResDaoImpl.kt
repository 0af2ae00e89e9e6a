/*
 * Room access to topic rows under VerseQueryDao's method names. findPlan reads the whole table,
 * queryVerses inserts or replaces the given entities in a write transaction, and deleteVerses
 * removes rows by id. Reference and sentence are the only nullable columns, and they round-trip as
 * SQL NULL.
 */
package app.resource.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dravelin.bibledailyverse.framework.resource.resdb.TopicResEntity
import imgcache.ArgListStatement

/** Room implementation of VerseQueryDao over topicresentity. */
internal class TopicResDaoImpl(private val db: RoomDatabase) : VerseQueryDao {
    private val insertAdapter = object : EntityInsertAdapter<TopicResEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `TopicResEntity` (`id`,`topic`,`topicId`,`reference`,`sentence`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: TopicResEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.topic)
            statement.bindText(3, entity.topicId)
            // A null reference or sentence binds SQL NULL instead of text.
            entity.reference?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            entity.sentence?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
        }
    }

    override suspend fun findPlan(): List<TopicResEntity> = performSuspending(db, true, false) { conn ->
        conn.prepare("select * from topicresentity").use { st ->
            val index = listOf("id", "topic", "topicId", "reference", "sentence").map { getColumnIndexOrThrow(st, it) }
            buildList {
                while (st.step()) {
                    // Each column is checked for null, so the optional columns read back as null.
                    val v = index.map { if (st.isNull(it)) null else st.getText(it) }
                    // id, topic and topicId are forced non-null, so a row with NULL in any of them
                    // throws here.
                    add(TopicResEntity(v[0]!!, v[1]!!, v[2]!!, v[3], v[4]))
                }
            }
        }
    }

    override suspend fun queryVerses(entities: List<TopicResEntity>) {
        performSuspending(db, false, true) { insertAdapter.insert(it, entities) }
    }

    override suspend fun deleteVerses(ids: ArrayList<String>) {
        val sql = StringBuilder("DELETE FROM topicresentity WHERE id in (")
        appendPlaceholders(sql, ids.size)
        // The statement has one placeholder per id, and the ids are passed with it to
        // ArgListStatement.
        performSuspending(db, false, true, ArgListStatement(1, sql.append(")").toString(), ids))
    }
}
