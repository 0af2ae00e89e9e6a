/*
 * One ad unit entry; openDay is nullable, so callers must handle its absence.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class AdUnitItem(
    val adUnitId: Int,
    val externalAdUnit: String,
    val openDay: String?
)
