/*
 * Holds one did-you-know item: its content and source as Strings.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep

@Keep
data class DidYouKnowResEntity(
    val id: String,
    val content: String,
    val source: String,
)
