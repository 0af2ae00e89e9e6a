package app.amen

import com.dravelin.bibledailyverse.module.amen.GospelPsalmData2
import app.resource.dao.MarkAsReadQuery
import app.plan.dao.DeleteByIdsFunction
import imgcache.ResourceTaskLambda
import j4.d_2
import j4.g_2
import j4.v_2
import media.webvtt.MultiInterfaceAdapter
import p4.b_2
import p4.m_2

@Suppress("UNCHECKED_CAST", "RemoveRedundantSpreadOperator")
class GospelPsalmDaoImpl(
  val __db: v_2,
) : GospelPsalmDao {
  val __insertAdapterOfGospelPsalmData2: g_2<GospelPsalmData2> =
      object : g_2<GospelPsalmData2>() {
    // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing the whole
    // batch.
    override fun b(): String =
        "INSERT OR REPLACE INTO `GospelPsalmData2` (`date`,`type`,`imageId`,`gospelResId`) VALUES (?,?,?,?)"

    override fun a(statement: r4.d_2, entity: GospelPsalmData2) {
      statement.k(1, entity.date)
      // The enum is stored as its name text, and stringToThemeMode reads the same spellings back.
      // Renaming a constant leaves existing rows unreadable.
      val _tmp: String = when (entity.type) {
        ThemeMode.Day -> "Day"
        ThemeMode.Night -> "Night"
      }
      statement.k(2, _tmp)
      val _tmpImageId: String? = entity.imageId
      // imageId and gospelResId may be null. Each branch still fills parameter 3 or 4, so the
      // later positions never shift.
      if (_tmpImageId == null) {
        statement.d(3)
      } else {
        statement.k(3, _tmpImageId)
      }
      val _tmpGospelResId: String? = entity.gospelResId
      if (_tmpGospelResId == null) {
        statement.d(4)
      } else {
        statement.k(4, _tmpGospelResId)
      }
    }
  }

  public override suspend fun getAllGospelPsalmData(): List<GospelPsalmData2> {
    return b_2.c(__db, d_2(this, 1), true, false)
  }

  public override suspend fun deleteByGospelResIds(gospelResIds: ArrayList<String>) {
    // The statement text depends on how many ids are passed, so it is built on every call rather
    // than kept as a constant.
    val _stringBuilder: StringBuilder =
        MultiInterfaceAdapter.newStringBuilder("delete from gospelpsalmdata2 where gospelResId in (")
    val _inputSize: Int = gospelResIds.size
    m_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    b_2.c(__db, DeleteByIdsFunction(1, _sql, gospelResIds), false, true)
  }

  public override suspend fun getByDateAndType(date: String, type: ThemeMode): GospelPsalmData2? {
    return b_2.c(__db, MarkAsReadQuery(date, this, type, 1), true, false)
  }

  public override suspend fun insertAll(`data`: Array<GospelPsalmData2>) {
    b_2.c(__db, ResourceTaskLambda(5, this, `data`), false, true)
  }

  companion object {
    /**
     * This undoes the mapping in the insert adapter. Any other stored text throws
     * IllegalArgumentException instead of falling back to a default.
     */
    @JvmStatic
    fun stringToThemeMode(value: String): ThemeMode = when (value) {
      "Day" -> ThemeMode.Day
      "Night" -> ThemeMode.Night
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
    }
  }
}
