/*
 * Groups one book's verses with an optional bookmark; the title is the book name plus the first
 * verse's chapter, or a trailing space when content is empty.
 */
package app.bible.mark

import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.module.bible.db.BibleBookmarkEntity

class BibleBookmarkGroup(
    val book: BibleBook,
    val bookmark: BibleBookmarkEntity?,
    var content: List<BibleContentData>,
) {
    fun buildTitle() = "${book.bookName} ${content.firstOrNull()?.verse?.chapterNumber ?: ""}"
}
