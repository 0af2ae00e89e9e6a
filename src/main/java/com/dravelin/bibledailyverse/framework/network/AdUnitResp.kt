/*
 * Response wrapper holding the list of ad units as AdUnitItem entries.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class AdUnitResp(
    val adUnits: List<AdUnitItem>
)
