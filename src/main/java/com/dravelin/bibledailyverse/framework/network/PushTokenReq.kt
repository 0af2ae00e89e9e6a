/*
 * Wraps one push token string; @Keep stops code shrinking from removing or renaming it.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class PushTokenReq(
    val pushToken: String
)
