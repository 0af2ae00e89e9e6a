/*
 * Implements PlanDao on a RoomDatabase by preparing SQLite statements on the connection that
 * performSuspending or createFlow hands to each block. Each read follows the same path: prepare,
 * bind any arguments from index 1, resolve column indices by name, step through rows mapping each
 * to a PlanEntity, and close the statement in finally. One-shot reads run read-only without a
 * transaction, while writes run writable inside one. The two observers re-run their query whenever
 * planentity is invalidated. Insert and entity delete go through two adapters built once in init,
 * and deleteByIds hands its statement to DeleteByIdsFunction.
 */
package app.plan.dao

import com.dravelin.bibledailyverse.plan.db.PlanEntity
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import androidx.room.EntityDeleteOrUpdateAdapter

/**
 * Construct with the database whose connections every query uses; both adapters are created once
 * per instance.
 */
@Suppress("UNCHECKED_CAST")
public class PlanDaoImpl(
  __db: RoomDatabase,
) : PlanDao {
  /**
   * Exposed as a plain Java field; every method passes it to performSuspending or createFlow to
   * obtain a connection.
   */
  @JvmField
  public val __db: RoomDatabase

  /**
   * Shared by every insert call; it holds the upsert SQL and the order in which PlanEntity fields
   * are bound.
   */
  @JvmField
  public val __insertionAdapterOfPlanEntity: EntityInsertAdapter<PlanEntity>

  /**
   * Shared by delete; it matches rows by id alone, so the other fields of the passed entities play
   * no part.
   */
  @JvmField
  public val __deletionAdapterOfPlanEntity: EntityDeleteOrUpdateAdapter<PlanEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfPlanEntity = object : EntityInsertAdapter<PlanEntity>() {
      // OR REPLACE means an entity that conflicts with an existing unique key is written over the
      // old row, so insert also serves as update. The bind positions below must follow this column
      // list, from id at 1 to alarmOn at 8; reordering one side alone shifts values into the wrong
      // columns.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `PlanEntity` (`id`,`allDay`,`finishData`,`alarm`,`timestamp`,`lastEnterTime`,`lastFinishTime`,`alarmOn`) VALUES (?,?,?,?,?,?,?,?)"

      override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: PlanEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.allDay.toLong())
        statement.bindText(3, entity.finishData)
        statement.bindLong(4, entity.alarm.toLong())
        statement.bindLong(5, entity.timestamp.toLong())
        statement.bindLong(6, entity.lastEnterTime)
        statement.bindLong(7, entity.lastFinishTime)
        // Booleans are stored as 1 or 0; the readers treat any non-zero value as true, so true
        // round-trips as 1.
        val _tmp: Int = if (entity.alarmOn) 1 else 0
        statement.bindLong(8, _tmp.toLong())
      }
    }
    this.__deletionAdapterOfPlanEntity = object : EntityDeleteOrUpdateAdapter<PlanEntity>() {
      // The table name is quoted in mixed case here but written lowercase in the queries; SQLite
      // matches table names case-insensitively, so both refer to one table.
      override fun createQuery(): String = "DELETE FROM `PlanEntity` WHERE `id` = ?"

      override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: PlanEntity) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * Reads the whole table in one pass; it returns an empty list, never null, when the table has no
   * rows.
   */
  public override suspend fun getAll(): List<PlanEntity> {
    val _sql: String = "select * from planentity"
    // The flags mark the call as read-only and not in a transaction.
    return androidx.room.util.performSuspending(__db, true, false) { _connection ->
      val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
      try
      {
        // Resolving by name once before the loop keeps the mapping independent of column order;
        // getColumnIndexOrThrow throws if a column such as alarmOn is absent from the result.
        val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAllDay: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfFinishData: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "finishData")
        val _columnIndexOfAlarm: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarm")
        val _columnIndexOfTimestamp: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLastEnterTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastEnterTime")
        val _columnIndexOfLastFinishTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastFinishTime")
        val _columnIndexOfAlarmOn: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarmOn")
        val _result: MutableList<PlanEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlanEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAllDay: Int
          // allDay comes back as Long and passes through toInt.
          _tmpAllDay = _stmt.getLong(_columnIndexOfAllDay).toInt()
          val _tmpFinishData: String
          _tmpFinishData = _stmt.getText(_columnIndexOfFinishData)
          val _tmpAlarm: Long
          _tmpAlarm = _stmt.getLong(_columnIndexOfAlarm)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpLastEnterTime: Long
          _tmpLastEnterTime = _stmt.getLong(_columnIndexOfLastEnterTime)
          val _tmpLastFinishTime: Long
          _tmpLastFinishTime = _stmt.getLong(_columnIndexOfLastFinishTime)
          val _tmpAlarmOn: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAlarmOn).toInt()
          // A stored 1 or 2 becomes true; only 0 becomes false.
          _tmpAlarmOn = _tmp != 0
          // Arguments are positional and must follow PlanEntity's constructor order.
          _item = PlanEntity(_tmpId,_tmpAllDay,_tmpFinishData,_tmpAlarm,_tmpTimestamp,_tmpLastEnterTime,_tmpLastFinishTime,_tmpAlarmOn)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs even when stepping or mapping throws, so the prepared statement never outlives this
        // block.
        _stmt.close()
      }
      }
  }

  /**
   * Returns a Flow that runs the query when collected and again after each invalidation of
   * planentity, emitting a fresh list each time.
   */
  public override fun observeAll(): kotlinx.coroutines.flow.Flow<List<PlanEntity>> {
    val _sql: String = "select * from planentity"
    // The table array tells Room which invalidations re-trigger the query; a query that read
    // another table would need that name listed too.
    return androidx.room.coroutines.createFlow(__db, false, arrayOf("planentity")) { _connection ->
      val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAllDay: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfFinishData: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "finishData")
        val _columnIndexOfAlarm: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarm")
        val _columnIndexOfTimestamp: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLastEnterTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastEnterTime")
        val _columnIndexOfLastFinishTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastFinishTime")
        val _columnIndexOfAlarmOn: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarmOn")
        val _result: MutableList<PlanEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlanEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAllDay: Int
          _tmpAllDay = _stmt.getLong(_columnIndexOfAllDay).toInt()
          val _tmpFinishData: String
          _tmpFinishData = _stmt.getText(_columnIndexOfFinishData)
          val _tmpAlarm: Long
          _tmpAlarm = _stmt.getLong(_columnIndexOfAlarm)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpLastEnterTime: Long
          _tmpLastEnterTime = _stmt.getLong(_columnIndexOfLastEnterTime)
          val _tmpLastFinishTime: Long
          _tmpLastFinishTime = _stmt.getLong(_columnIndexOfLastFinishTime)
          val _tmpAlarmOn: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAlarmOn).toInt()
          _tmpAlarmOn = _tmp != 0
          _item = PlanEntity(_tmpId,_tmpAllDay,_tmpFinishData,_tmpAlarm,_tmpTimestamp,_tmpLastEnterTime,_tmpLastFinishTime,_tmpAlarmOn)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null while no row has this id and the entity once one exists, because any planentity
   * change re-runs the query.
   */
  public override fun observeById(planId: String): kotlinx.coroutines.flow.Flow<PlanEntity?> {
    val _sql: String = "select * from planentity where id = ?"
    return androidx.room.coroutines.createFlow(__db, false, arrayOf("planentity")) { _connection ->
      val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound before the column lookup; SQLite parameters are numbered from 1.
        _stmt.bindText(_argIndex, planId)
        val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAllDay: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfFinishData: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "finishData")
        val _columnIndexOfAlarm: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarm")
        val _columnIndexOfTimestamp: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLastEnterTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastEnterTime")
        val _columnIndexOfLastFinishTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastFinishTime")
        val _columnIndexOfAlarmOn: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarmOn")
        val _result: PlanEntity?
        if (_stmt.step()) {
          // Only the first matching row is mapped; further rows are never stepped to.
          _result = PlanEntity(_stmt.getText(_columnIndexOfId),_stmt.getLong(_columnIndexOfAllDay).toInt(),_stmt.getText(_columnIndexOfFinishData),_stmt.getLong(_columnIndexOfAlarm),_stmt.getLong(_columnIndexOfTimestamp),_stmt.getLong(_columnIndexOfLastEnterTime),_stmt.getLong(_columnIndexOfLastFinishTime),_stmt.getLong(_columnIndexOfAlarmOn).toInt() != 0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of observeById, with the same SQL and mapping, returning the current row
   * or null.
   */
  public override suspend fun getById(id: String): PlanEntity? {
    val _sql: String = "select * from planentity where id = ?"
    return androidx.room.util.performSuspending(__db, true, false) { _connection ->
      val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAllDay: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfFinishData: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "finishData")
        val _columnIndexOfAlarm: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarm")
        val _columnIndexOfTimestamp: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLastEnterTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastEnterTime")
        val _columnIndexOfLastFinishTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastFinishTime")
        val _columnIndexOfAlarmOn: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarmOn")
        val _result: PlanEntity?
        if (_stmt.step()) {
          _result = PlanEntity(_stmt.getText(_columnIndexOfId),_stmt.getLong(_columnIndexOfAllDay).toInt(),_stmt.getText(_columnIndexOfFinishData),_stmt.getLong(_columnIndexOfAlarm),_stmt.getLong(_columnIndexOfTimestamp),_stmt.getLong(_columnIndexOfLastEnterTime),_stmt.getLong(_columnIndexOfLastFinishTime),_stmt.getLong(_columnIndexOfAlarmOn).toInt() != 0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
      }
  }

  /**
   * Builds one IN clause with a placeholder per id; for example, ids [a, b, c] give select * from
   * planentity where id in (?,?,?).
   */
  public override suspend fun getByIds(ids: ArrayList<String>): List<PlanEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select * from planentity where id in (")
    val _inputSize: Int = ids.size
    // The placeholder count is taken from ids.size here, so the list must keep that size until
    // binding or the bind indices stop matching.
    androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return androidx.room.util.performSuspending(__db, true, false) { _connection ->
      val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each id fills the next placeholder in list order, starting at 1.
        var _argIndex: Int = 1
        for (_item in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAllDay: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "allDay")
        val _columnIndexOfFinishData: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "finishData")
        val _columnIndexOfAlarm: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarm")
        val _columnIndexOfTimestamp: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLastEnterTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastEnterTime")
        val _columnIndexOfLastFinishTime: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastFinishTime")
        val _columnIndexOfAlarmOn: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "alarmOn")
        // Rows arrive in the database's order, not in the order of ids; an id listed twice still
        // matches its row once, and an unknown id yields no row.
        val _result = ArrayList<PlanEntity>()
        while (_stmt.step()) {
          _result.add(PlanEntity(_stmt.getText(_columnIndexOfId),_stmt.getLong(_columnIndexOfAllDay).toInt(),_stmt.getText(_columnIndexOfFinishData),_stmt.getLong(_columnIndexOfAlarm),_stmt.getLong(_columnIndexOfTimestamp),_stmt.getLong(_columnIndexOfLastEnterTime),_stmt.getLong(_columnIndexOfLastFinishTime),_stmt.getLong(_columnIndexOfAlarmOn).toInt() != 0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs writable inside a transaction, so either all entities are written or, on failure, none
   * are.
   */
  public override suspend fun insert(vararg entities: PlanEntity): Unit {
    return androidx.room.util.performSuspending(__db, false, true) { _connection ->
        __insertionAdapterOfPlanEntity.insert(_connection, entities)
      }
  }

  /**
   * Deletes by each entity's id within one transaction; handleMultiple returns the number of
   * removed rows, which is dropped here, and entities with no matching row are passed over.
   */
  public override suspend fun delete(vararg entities: PlanEntity): Unit {
    androidx.room.util.performSuspending(__db, false, true) { _connection ->
        __deletionAdapterOfPlanEntity.handleMultiple(_connection, entities)
      }
  }

  /**
   * Builds the same IN list as getByIds but for a delete; the SQL is built before the database
   * call and passed, with ids, to DeleteByIdsFunction, which binds each id in order and steps
   * once.
   */
  public override suspend fun deleteByIds(ids: ArrayList<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from planentity where id in (")
    val _inputSize: Int = ids.size
    androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Variant 0 is chosen; both variants of DeleteByIdsFunction bind and step in the same way.
    androidx.room.util.performSuspending(__db, false, true, DeleteByIdsFunction(0, _sql, ids))
  }
}
