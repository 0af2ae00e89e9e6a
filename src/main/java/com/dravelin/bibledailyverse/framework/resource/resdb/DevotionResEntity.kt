package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep
import rc.b_2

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
    @field:b_2("view_count") val viewCount: String,
    @field:b_2("like_count") val likeCount: String,
)
