/*
 * Immutable record of one ad entry; the platform is an Int code.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class AdItem(
    val adId: String,
    val adPlatform: Int,
    val ecpm: Double,
    val instanceId: Long,
    val isDynamic: Boolean
)
