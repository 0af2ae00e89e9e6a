package app.bible.mark

import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity

/**
 * isSelected is a var in the constructor, so it changes in place and counts in equals.
 */
data class BibleContentData(
    val verse: BibleVerse,
    val highlightEntity: BibleHighlightEntity?,
    val noteEntity: BibleNoteEntity?,
    var isSelected: Boolean = false
)
