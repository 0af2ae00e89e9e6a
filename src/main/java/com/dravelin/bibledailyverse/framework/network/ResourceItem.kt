/*
 * Pairs a resource URL with an integer type and a Long version number.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class ResourceItem(
    val type: Int,
    val url: String,
    val version: Long
)
