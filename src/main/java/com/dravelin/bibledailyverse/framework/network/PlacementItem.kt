/*
 * Holds one placement's id, integer ad type, cache count and its list of ad items.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class PlacementItem(
    val adType: Int,
    val ads: List<AdItem>,
    val cacheNum: Int,
    val placementId: String
)
