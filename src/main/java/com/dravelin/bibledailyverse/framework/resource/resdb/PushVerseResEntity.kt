/*
 * Holds one verse record that pairs a citation with prayer text; both are required.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep

@Keep
data class PushVerseResEntity(
    val id: String,
    val citation: String,
    val prayer: String
)
