/*
 * One parsed citation within a day, with its day, position, display flags and book name.
 */
package app.plan.res

data class PlanItem(
    val bookId: Int,
    val chapterIndex: Int,
    val verseIndexes: List<Int>,
    var day: Int,
    var index: Int,
    val description: String?,
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
    var bookName: String? = null
)
