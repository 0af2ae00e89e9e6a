/*
 * Carries a single Long value, currentMillis, kept intact by @Keep during shrinking.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class TimeSyncResp(
    val currentMillis: Long
)
