/*
 * Holds a version-check reply: whether the app is current, plus optional update details, texts,
 * images and where to redirect.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class VersionCheckResp(
    val isLastest: Boolean,
    val updateType: Int?,
    val redirectUrl: String?,
    val forceType: Int?,
    val version: String?,
    val title: String?,
    val comment: String?,
    val versionCode: Int?,
    val buttonText: String?,
    val backgroundImageUrl: String?,
    val redirectPackage: String?,
)
