/*
 * Holds a mutable book ID and chapter index pair.
 */
package com.dravelin.bibledailyverse.module.bible

import androidx.annotation.Keep

@Keep
data class LastReadBible(
    var lastReadBookID: Int,
    var lastReadChapterIndex: Int,
) {
    /**
     * Joins both numbers with an underscore, so book 3, chapter 7 gives "3_7".
     */
    fun getUniqueId(): String = "${lastReadBookID}_${lastReadChapterIndex}"
}
