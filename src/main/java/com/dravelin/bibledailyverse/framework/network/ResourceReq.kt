/*
 * Pairs a Long version with a language string, kept intact by @Keep during shrinking.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class ResourceReq(
    val version: Long,
    val lang: String
)
