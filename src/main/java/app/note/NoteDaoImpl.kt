/*
 * Each method runs one SQL statement through Room's performSuspending and closes the statement in
 * a finally block. The two reads pass read-only and no transaction, while insert asks for a
 * writable connection inside a transaction. getAll and getByType share readRows, which turns the
 * result rows into DevotionReadEntity objects.
 */
package app.note

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.devotion.DevotionReadEntity

class NoteDaoImpl(
    private val __db: RoomDatabase,
) : NoteDao {
    override suspend fun getAll(): List<DevotionReadEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("select * from devotionreadentity")
        try {
            readRows(_stmt)
        } finally {
            _stmt.close()
        }
    }

    override suspend fun getByType(type: String?): List<DevotionReadEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("select * from devotionreadentity where type == ?")
        try {
            // A null type binds SQL NULL, and "type == NULL" is never true in SQLite, so a null
            // argument returns an empty list rather than the rows whose type is NULL.
            if (type == null) _stmt.bindNull(1) else _stmt.bindText(1, type)
            readRows(_stmt)
        } finally {
            _stmt.close()
        }
    }

    override suspend fun insert(entity: DevotionReadEntity): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("insert or replace into devotionreadentity (id, type, timestamp) values (?, ?, ?)")
        try {
            _stmt.bindText(1, entity.id)
            _stmt.bindText(2, entity.type)
            _stmt.bindLong(3, entity.timestamp)
            _stmt.step()
            // The block's value becomes the method's result, so it has to end in Unit after step()
            // has written the row.
            Unit
        } finally {
            _stmt.close()
        }
    }

    private fun readRows(_stmt: SQLiteStatement): List<DevotionReadEntity> {
        // Column positions are looked up by name once, before the loop, so the column order of
        // "select *" does not matter; a missing column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<DevotionReadEntity> = mutableListOf()
        // step() is true for each row and false after the last one, so a query with no rows gives
        // an empty list.
        while (_stmt.step()) {
            _result.add(
                DevotionReadEntity(
                    id = _stmt.getText(_columnIndexOfId),
                    type = _stmt.getText(_columnIndexOfType),
                    timestamp = _stmt.getLong(_columnIndexOfTimestamp),
                )
            )
        }
        return _result
    }
}
