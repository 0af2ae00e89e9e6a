/*
 * Holds one daily quiz image record parsed by Gson and picks the image source from its id.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep
import app.core.DrawableRes

/**
 * realImg has no backing field and is recomputed on each read, so Gson, equals and copy ignore it;
 * it is typed Any, so callers must handle both a drawable reference and a String, e.g. id "7" with
 * quizUrl "a.png" gives a String ending "/a.png".
 */
@Keep
data class QuizDailyImgInfoResEntity(
    val id: String,
    @com.google.gson.annotations.SerializedName("quiz_url")
    val quizUrl: String,
    @com.google.gson.annotations.SerializedName("quiz_title")
    val quizTitle: String,
    @com.google.gson.annotations.SerializedName("quiz_desc")
    val quizDesc: String
) {
    // Bundled drawable for ids "1" and "2", otherwise a remote image URL
    val realImg: Any
        get() = when (id) {
            "1" -> DrawableRes.common_info_new_quiz_1
            "2" -> DrawableRes.common_info_new_quiz_2
            else -> "https://statics.example/$quizUrl"
        }
}
