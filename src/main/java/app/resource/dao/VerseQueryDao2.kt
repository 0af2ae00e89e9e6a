package app.resource.dao

/**
 * All four operations suspend and return nothing to the caller.
 */
interface VerseQueryDao2 {
  suspend fun findByIndex(position: Int)

  suspend fun insertAll(verses: ArrayList<Any?>)

  suspend fun deleteAll(verses: List<Any?>)

  suspend fun findByKey()
}
