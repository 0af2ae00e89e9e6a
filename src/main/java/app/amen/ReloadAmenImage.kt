package app.amen

import com.dravelin.bibledailyverse.framework.bible.BibleCitation

internal suspend fun reloadAmenImage(key: String) {
    // A key that does not parse is ignored and nothing is reloaded.
    val citation = BibleCitation.parse(key) ?: return
    // Only the first verse of the citation is passed on.
    val verse = citation.verseNumbers.first()
    AmenModule.getInstance().onPageChanged(citation.bookNumber, citation.chapterNumber, verse)
}
