/*
 * Holds one reading plan parsed by Gson; the JSON keys day_plans and image_url map to dayPlans and
 * imageUrl, and each day plan is a plain string.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep

@Keep
data class PlanResEntity(
    val id: String,
    val category: String,
    @com.google.gson.annotations.SerializedName("day_plans")
    val dayPlans: List<String>,
    val info: String,
    val title: String,
    @com.google.gson.annotations.SerializedName("image_url")
    val imageUrl: String
)
