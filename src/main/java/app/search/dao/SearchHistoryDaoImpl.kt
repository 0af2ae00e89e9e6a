package app.search.dao

import app.resource.dao.MiscQueryBlock
import app.resource.dao.ResourceQuery
import app.resource.dao.ResourceReadFunction
import j4.g_2
import j4.v_2
import l4.j_2
import l4.k_2
import p4.b_2
import r4.d_2

@Suppress("UNCHECKED_CAST", "RemoveRedundantSpreadOperator")
class SearchHistoryDaoImpl(
  val __db: v_2,
) : SearchHistoryDao {
  val __insertionAdapterOfSearchHistoryEntity: g_2<SearchHistoryEntity> =
      object : g_2<SearchHistoryEntity>() {
    // A row that clashes with an existing one replaces it instead of failing the insert.
    override fun b(): String =
        "INSERT OR REPLACE INTO `SearchHistoryEntity` (`content`,`timestamp`) VALUES (?,?)"

    override fun a(statement: d_2, entity: SearchHistoryEntity) {
      statement.k(1, entity.content)
      statement.c(2, entity.timestamp)
    }
  }

  public override fun observeAll(): j_2<List<SearchHistoryEntity>> {
    // The observation is tied to the table named here. The name must match the table the query
    // reads.
    return k_2.a(__db, arrayOf("searchhistoryentity"), ResourceQuery(4))
  }

  public override suspend fun insertAll(entities: Array<SearchHistoryEntity>) {
    b_2.c(__db, ResourceReadFunction(3, this, entities), false, true)
  }

  public override suspend fun deleteAll() {
    b_2.c(__db, MiscQueryBlock(7), false, true)
  }
}
