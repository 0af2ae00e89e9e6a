/*
 * Holds one mark-as-read record parsed by Gson, with the book_id and chapter_id JSON keys mapped
 * to camelCase properties.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep

@Keep
data class MarkAsReadResEntity(
    val id: String,
    @com.google.gson.annotations.SerializedName("book_id")
    val bookId: String,
    @com.google.gson.annotations.SerializedName("chapter_id")
    val chapterId: String,
    val contents: List<String>
)
