/*
 * One stored search: the entered content and its timestamp as a long.
 */
package app.search.dao

data class SearchHistoryEntity(
    val content: String,

    val timestamp: Long
)
