/*
 * Wraps a list of placement items as an ad configuration response.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class AdConfigResp(
    val placements: List<PlacementItem>
)
