/*
 * Base for a verse resource whose subclass supplies the raw fields. It lazily parses the reference
 * into a BibleCitation, then uses that to load verse text from BibleDatabase or to format a
 * readable reference, caching the results per instance.
 */
package app.resource.dao

import com.dravelin.bibledailyverse.framework.bible.BibleCitation
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase

abstract class VerseRes {
    private var isCitationInit = false
    private var _citation: BibleCitation? = null
    private lateinit var _readableReference: String

    abstract fun gId(): String
    abstract fun gDate(): String
    abstract fun gReference(): String
    abstract fun gMeditation(): String
    abstract fun gPrayer(): String

    /** ===== Bible references ===== */
    private suspend fun getCitation(): BibleCitation? {
        // The separate flag lets a null parse result be cached too, so BibleCitation.create runs
        // at most once per instance.
        if (!isCitationInit) {
            isCitationInit = true
            _citation = BibleCitation.create(gReference())
        }
        return _citation
    }

    /**
     * Lấy nội dung Kinh Thánh ghép từ reference
     */
    suspend fun content(): String {
        // An unparseable reference yields an empty string; the verses found are joined with single
        // spaces.
        val citation = getCitation() ?: return ""
        val verses = BibleDatabase.getInstance().bibleDao().getVersesForCitation(citation)
        return verses.joinToString(" ") { it.content }
    }

    /**
     * Tạo reference có thể đọc
     */
    suspend fun getReadableReference(): String {
        if (!::_readableReference.isInitialized) {
            val c = getCitation()
            _readableReference = c?.formatReference() ?: ""
        }
        return _readableReference
    }
}
