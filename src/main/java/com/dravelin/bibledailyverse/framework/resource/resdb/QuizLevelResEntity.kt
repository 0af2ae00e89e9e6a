/*
 * Holds one quiz question with its right answer and two to four choices, filled by Gson from JSON.
 */
package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing this class; answer3 and answer4 may be null for two-choice
 * questions.
 */
@Keep
data class QuizLevelResEntity(
    val id: String,
    @field:SerializedName("quiz_title")
    val quizTitle: String,
    @field:SerializedName("right_answer")
    val rightAnswer: String,
    val answer1: String,
    val answer2: String,
    val answer3: String?,
    val answer4: String?
)
