/*
 * Reports the book, chapter and first verse of the citation parsed from key; keys that fail to
 * parse do nothing.
 */
package app.amen

import com.dravelin.bibledailyverse.framework.bible.BibleCitation

internal suspend fun reloadAmenImage(key: String) {
    val citation = BibleCitation.create(key) ?: return
    val verse = citation.verseNumbers.first()
    AmenModule.moduleBinder.onPageChanged(citation.bookNumber, citation.chapterNumber, verse)
}
