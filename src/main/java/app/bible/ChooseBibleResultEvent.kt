/*
 * Carries a chosen book, chapter and paragraph, plus its optional origin list.
 */
package app.bible

data class ChooseBibleResultEvent(
    val bookNumber: Int,
    val chapterNumber: Int,
    val paragraph: Int,
    val from: Source?,
) {
    enum class Source {
        HIGHLIGHTS,
        BOOKMARKS,
        HISTORY
    }
}
