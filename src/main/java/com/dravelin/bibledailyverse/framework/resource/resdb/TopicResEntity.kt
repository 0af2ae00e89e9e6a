/*
 * Holds one topic row: its identifiers, topic name and optional reference and sentence.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep

@Keep
data class TopicResEntity(
    val id: String,
    val topic: String,
    val topicId: String,
    val reference: String?,
    val sentence: String?
)
