/*
 * Holds one mood record; citation and sentence are nullable, so either may be missing.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep

@Keep
data class MoodResEntity(
    val id: String,
    val type: String,
    val citation: String?,
    val sentence: String?
)
