/*
 * Row type mapped by BibleHistoryDaoImpl: two verse ids and a timestamp.
 */
package app.bible.dao

data class BibleHistoryEntity(
    val verseId: Int,
    val endVerseId: Int,
    val timestamp: Long,
) {
}
