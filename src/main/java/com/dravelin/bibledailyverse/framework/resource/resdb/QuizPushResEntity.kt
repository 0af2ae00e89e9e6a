package com.dravelin.bibledailyverse.framework.resource.resdb

import androidx.annotation.Keep
import rc.b_2

/**
 * answer3 and answer4 may be null, so a question can have two options.
 */
@Keep
data class QuizPushResEntity(
    val id: String,
    @field:b_2("quiz_title")
    val quizTitle: String,
    @field:b_2("right_answer")
    val rightAnswer: String,
    val answer1: String,
    val answer2: String,
    val answer3: String?,
    val answer4: String?
)
