/*
 * Holds one topic entry: two ids, topic text, verse, source string, integer deleted marker and
 * Long version.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class TopicResp(
    val deleted: Int,
    val from: String,
    val id: String,
    val topic: String,
    val topicId: String,
    val verse: String,
    val version: Long
)
