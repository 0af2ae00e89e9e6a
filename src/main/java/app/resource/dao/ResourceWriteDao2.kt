/*
 * Declares suspending gospel/psalm table operations: counting, deleting by string ids, and
 * inserting and updating entity lists.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity

internal interface ResourceWriteDao2 {
  suspend fun countGospelPsalms(): Int

  suspend fun deleteGospelPsalms(ids: ArrayList<String>)

  suspend fun insertGospelPsalms(entities: List<GospelPsalmResEntity>)

  suspend fun updateGospelPsalms(entities: List<GospelPsalmResEntity>)
}
