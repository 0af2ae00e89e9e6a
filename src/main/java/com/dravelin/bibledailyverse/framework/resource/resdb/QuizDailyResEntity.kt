/*
 * Holds one daily quiz question with a right_answer field and up to four choices; answer3 and
 * answer4 are nullable, so a question may carry only two choices.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep

@Keep
data class QuizDailyResEntity(
    val id: String,
    @com.google.gson.annotations.SerializedName("quiz_title")
    val quizTitle: String,
    @com.google.gson.annotations.SerializedName("right_answer")
    val rightAnswer: String,
    val answer1: String,
    val answer2: String,
    val answer3: String?,
    val answer4: String?
)
