/*
 * Carries one Int day count; @Keep keeps it through shrinking.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep

@Keep
data class PictureReq (
    val dayNum: Int,
)
