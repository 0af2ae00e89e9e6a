/*
 * Holds one reading's id, book and chapter ids, content strings, an integer deleted marker and a
 * Long version.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class ReadingResp(
    val bookId: String,
    val chapterId: String,
    val contents: List<String>,
    val deleted: Int,
    val id: String,
    val version: Long
)
