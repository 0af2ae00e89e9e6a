package app.resource.dao

/**
 * Read and delete operations over entities of type T, keyed by String ids.
 */
interface ResourceQueryDao<T> {
    suspend fun queryPaged(): List<T>
    suspend fun queryByIds(ids: ArrayList<String>): List<T>
    suspend fun deleteByIds(ids: List<String>)
}
