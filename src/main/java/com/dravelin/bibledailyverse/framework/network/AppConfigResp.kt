/*
 * Carries app configuration values; every field is a nullable String, so callers parse and
 * null-check each one themselves.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class AppConfigResp(
    val reportWhitelist: String?,
    val todayInHistory: String?,
    val funFacts: String?,
    val dailyDevotion: String?,
    val homeInforflow: String?,
    val homeInforflowBlacklist: String?,
    val userCountryCode: String?,
    val homeDreammeaning: String?,
    val chrismasQuizStatu: String?,
    val chrismasQuizTime: String?,
    val homeBroadcastStatu: String?,
    val addaOpeen: String?,
    val bibleNewplan: String?,
)
