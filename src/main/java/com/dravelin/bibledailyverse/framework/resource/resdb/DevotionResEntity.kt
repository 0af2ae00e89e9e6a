/*
 * Holds one devotion record as Gson maps it; every field, counts included, is a String, and the
 * counts read the snake_case JSON keys.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields Gson matches by name.
 */
@Keep
data class DevotionResEntity(
    val id: String,
    val title: String,
    val verse: String,
    val inspiration: String,
    val prayer: String,
    val tag: String,
    val type: String,
    val source: String,
    @field:SerializedName("view_count") val viewCount: String,
    @field:SerializedName("like_count") val likeCount: String,
)
