package app.plan.dao

import app.push.ReadQueryFunction
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import j4.g_2
import j4.v_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import l4.j_2
import p4.m_2

/**
 * Every read maps the same eight columns in the order of the PlanEntity constructor, and the
 * insert writes them in that order too; a new column means changing each of these places.
 */
@Suppress("UNCHECKED_CAST")
public class PlanDaoImpl(
  __db: v_2,
) : PlanDao {
  @JvmField
  public val __db: v_2

  @JvmField
  public val __insertionAdapterOfPlanEntity: g_2<PlanEntity>

  @JvmField
  public val __deletionAdapterOfPlanEntity: g_2<PlanEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfPlanEntity = object : g_2<PlanEntity>() {
      // INSERT OR REPLACE: a plan whose id already exists overwrites the old row instead of
      // failing.
      override fun b(): String = "INSERT OR REPLACE INTO `PlanEntity` (`id`,`allDay`,`finishData`,`alarm`,`timestamp`,`lastEnterTime`,`lastFinishTime`,`alarmOn`) VALUES (?,?,?,?,?,?,?,?)"

      // Positions 1 to 8 follow the column list in the SQL above; alarmOn is stored as 1 or 0.
      override fun a(statement: r4.d_2, entity: PlanEntity) {
        statement.k(1, entity.id)
        statement.c(2, entity.allDay.toLong())
        statement.k(3, entity.finishData)
        statement.c(4, entity.alarm.toLong())
        statement.c(5, entity.timestamp.toLong())
        statement.c(6, entity.lastEnterTime)
        statement.c(7, entity.lastFinishTime)
        val _tmp: Int = if (entity.alarmOn) 1 else 0
        statement.c(8, _tmp.toLong())
      }
    }
    this.__deletionAdapterOfPlanEntity = object : g_2<PlanEntity>() {
      // Only the id is used, so the other fields of a passed entity have no effect on which row is
      // deleted.
      override fun b(): String = "DELETE FROM `PlanEntity` WHERE `id` = ?"

      override fun a(statement: r4.d_2, entity: PlanEntity) {
        statement.k(1, entity.id)
      }
    }
  }

  public override suspend fun getAll(): List<PlanEntity> {
    val _sql: String = "select * from planentity"
    // The database call takes the continuation directly and may return COROUTINE_SUSPENDED.
    return suspendCoroutineUninterceptedOrReturn { continuation ->
      p4.b_2.c(__db, { _connection ->
      val _stmt: r4.d_2 = _connection.e0(_sql)
      try
      {
        // Indices are looked up by column name once, before the loop, not on every row.
        val _columnIndexOfId: Int = p4.k_2.c(_stmt, "id")
        val _columnIndexOfAllDay: Int = p4.k_2.c(_stmt, "allDay")
        val _columnIndexOfFinishData: Int = p4.k_2.c(_stmt, "finishData")
        val _columnIndexOfAlarm: Int = p4.k_2.c(_stmt, "alarm")
        val _columnIndexOfTimestamp: Int = p4.k_2.c(_stmt, "timestamp")
        val _columnIndexOfLastEnterTime: Int = p4.k_2.c(_stmt, "lastEnterTime")
        val _columnIndexOfLastFinishTime: Int = p4.k_2.c(_stmt, "lastFinishTime")
        val _columnIndexOfAlarmOn: Int = p4.k_2.c(_stmt, "alarmOn")
        val _result: MutableList<PlanEntity> = mutableListOf()
        while (_stmt.a0()) {
          val _item: PlanEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAllDay: Int
          // allDay, alarm and timestamp come back as Long and pass through toInt, which keeps only
          // the low 32 bits; for example 4294967297 reads as 1.
          _tmpAllDay = _stmt.getLong(_columnIndexOfAllDay).toInt()
          val _tmpFinishData: String
          _tmpFinishData = _stmt.getText(_columnIndexOfFinishData)
          val _tmpAlarm: Int
          _tmpAlarm = _stmt.getLong(_columnIndexOfAlarm).toInt()
          val _tmpTimestamp: Int
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp).toInt()
          val _tmpLastEnterTime: Long
          _tmpLastEnterTime = _stmt.getLong(_columnIndexOfLastEnterTime)
          val _tmpLastFinishTime: Long
          _tmpLastFinishTime = _stmt.getLong(_columnIndexOfLastFinishTime)
          val _tmpAlarmOn: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAlarmOn).toInt()
          // Any nonzero value reads as true, so a stored 2 also counts as on.
          _tmpAlarmOn = _tmp != 0
          _item = PlanEntity(_tmpId,_tmpAllDay,_tmpFinishData,_tmpAlarm,_tmpTimestamp,_tmpLastEnterTime,_tmpLastFinishTime,_tmpAlarmOn)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs even when a read throws, so the statement never outlives this block.
        _stmt.close()
      }
      }, continuation, true, false)
    }
  }

  public override fun observeAll(): j_2<List<PlanEntity>> {
    val _sql: String = "select * from planentity"
    // Names planentity, the same table the query selects from.
    return l4.k_2.a(__db, arrayOf("planentity")) { _connection ->
      val _stmt: r4.d_2 = _connection.e0(_sql)
      try {
        val _columnIndexOfId: Int = p4.k_2.c(_stmt, "id")
        val _columnIndexOfAllDay: Int = p4.k_2.c(_stmt, "allDay")
        val _columnIndexOfFinishData: Int = p4.k_2.c(_stmt, "finishData")
        val _columnIndexOfAlarm: Int = p4.k_2.c(_stmt, "alarm")
        val _columnIndexOfTimestamp: Int = p4.k_2.c(_stmt, "timestamp")
        val _columnIndexOfLastEnterTime: Int = p4.k_2.c(_stmt, "lastEnterTime")
        val _columnIndexOfLastFinishTime: Int = p4.k_2.c(_stmt, "lastFinishTime")
        val _columnIndexOfAlarmOn: Int = p4.k_2.c(_stmt, "alarmOn")
        val _result: MutableList<PlanEntity> = mutableListOf()
        while (_stmt.a0()) {
          val _item: PlanEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAllDay: Int
          _tmpAllDay = _stmt.getLong(_columnIndexOfAllDay).toInt()
          val _tmpFinishData: String
          _tmpFinishData = _stmt.getText(_columnIndexOfFinishData)
          val _tmpAlarm: Int
          _tmpAlarm = _stmt.getLong(_columnIndexOfAlarm).toInt()
          val _tmpTimestamp: Int
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp).toInt()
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

  public override fun observeById(planId: String): j_2<PlanEntity?> {
    val _sql: String = "select * from planentity where id = ?"
    // Names planentity, the same table the query selects from.
    return l4.k_2.a(__db, arrayOf("planentity")) { _connection ->
      val _stmt: r4.d_2 = _connection.e0(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.k(_argIndex, planId)
        val _columnIndexOfId: Int = p4.k_2.c(_stmt, "id")
        val _columnIndexOfAllDay: Int = p4.k_2.c(_stmt, "allDay")
        val _columnIndexOfFinishData: Int = p4.k_2.c(_stmt, "finishData")
        val _columnIndexOfAlarm: Int = p4.k_2.c(_stmt, "alarm")
        val _columnIndexOfTimestamp: Int = p4.k_2.c(_stmt, "timestamp")
        val _columnIndexOfLastEnterTime: Int = p4.k_2.c(_stmt, "lastEnterTime")
        val _columnIndexOfLastFinishTime: Int = p4.k_2.c(_stmt, "lastFinishTime")
        val _columnIndexOfAlarmOn: Int = p4.k_2.c(_stmt, "alarmOn")
        val _result: PlanEntity?
        if (_stmt.a0()) {
          _result = PlanEntity(_stmt.getText(_columnIndexOfId),_stmt.getLong(_columnIndexOfAllDay).toInt(),_stmt.getText(_columnIndexOfFinishData),_stmt.getLong(_columnIndexOfAlarm).toInt(),_stmt.getLong(_columnIndexOfTimestamp).toInt(),_stmt.getLong(_columnIndexOfLastEnterTime),_stmt.getLong(_columnIndexOfLastFinishTime),_stmt.getLong(_columnIndexOfAlarmOn).toInt() != 0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: String): PlanEntity? {
    val _sql: String = "select * from planentity where id = ?"
    return suspendCoroutineUninterceptedOrReturn { continuation ->
      p4.b_2.c(__db, { _connection ->
      val _stmt: r4.d_2 = _connection.e0(_sql)
      try {
        var _argIndex: Int = 1
        // The id goes to position 1, the only parameter in the query.
        _stmt.k(_argIndex, id)
        val _columnIndexOfId: Int = p4.k_2.c(_stmt, "id")
        val _columnIndexOfAllDay: Int = p4.k_2.c(_stmt, "allDay")
        val _columnIndexOfFinishData: Int = p4.k_2.c(_stmt, "finishData")
        val _columnIndexOfAlarm: Int = p4.k_2.c(_stmt, "alarm")
        val _columnIndexOfTimestamp: Int = p4.k_2.c(_stmt, "timestamp")
        val _columnIndexOfLastEnterTime: Int = p4.k_2.c(_stmt, "lastEnterTime")
        val _columnIndexOfLastFinishTime: Int = p4.k_2.c(_stmt, "lastFinishTime")
        val _columnIndexOfAlarmOn: Int = p4.k_2.c(_stmt, "alarmOn")
        val _result: PlanEntity?
        if (_stmt.a0()) {
          _result = PlanEntity(_stmt.getText(_columnIndexOfId),_stmt.getLong(_columnIndexOfAllDay).toInt(),_stmt.getText(_columnIndexOfFinishData),_stmt.getLong(_columnIndexOfAlarm).toInt(),_stmt.getLong(_columnIndexOfTimestamp).toInt(),_stmt.getLong(_columnIndexOfLastEnterTime),_stmt.getLong(_columnIndexOfLastFinishTime),_stmt.getLong(_columnIndexOfAlarmOn).toInt() != 0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
      }, continuation, true, false)
    }
  }

  public override suspend fun getByIds(ids: ArrayList<String>): List<PlanEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select * from planentity where id in (")
    // The size is fixed here to build the SQL, so ids must not change before the query runs, or
    // the parameter count and the ids handed over no longer match.
    val _inputSize: Int = ids.size
    m_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Reads pass true, false as the last two arguments; the write methods below pass false, true.
    return suspendCoroutineUninterceptedOrReturn { continuation ->
      p4.b_2.c(__db, ReadQueryFunction(1, _sql, ids), continuation, true, false)
    }
  }

  public override suspend fun insert(vararg entities: PlanEntity): Unit {
    // Write methods pass false, true as the last two arguments, the reverse of the reads.
    return suspendCoroutineUninterceptedOrReturn { continuation ->
      p4.b_2.c(__db, { _connection ->
        __insertionAdapterOfPlanEntity.insert(_connection, entities)
      }, continuation, false, true)
    }
  }

  public override suspend fun delete(vararg entities: PlanEntity): Unit {
    // The block's result is dropped; the function returns Unit.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      p4.b_2.c(__db, { _connection ->
        __deletionAdapterOfPlanEntity.handleMultiple(_connection, entities)
      }, continuation, false, true)
    }
  }

  public override suspend fun deleteByIds(ids: ArrayList<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("delete from planentity where id in (")
    // Same rule as getByIds: DeleteByIdsFunction sets one value per id, so ids must keep this size
    // until the delete runs.
    val _inputSize: Int = ids.size
    m_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      p4.b_2.c(__db, DeleteByIdsFunction(0, _sql, ids), continuation, false, true)
    }
  }
}
