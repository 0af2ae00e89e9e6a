/*
 * Login result holding the user id, the token and two Int subscription fields.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class LoginResp(
    val userId: Int,
    val token: String,
    val isSubscription: Int,
    val subscriptionExpireTime: Int
)
