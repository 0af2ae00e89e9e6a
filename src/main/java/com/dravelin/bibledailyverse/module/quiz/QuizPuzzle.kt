/*
 * Immutable quiz group: image, title, description and its quiz list.
 */
package com.dravelin.bibledailyverse.module.quiz

import androidx.annotation.Keep

@Keep
data class QuizPuzzle(
    val imageUrl: String,
    val title: String,
    val description: String,
    val quizzes: List<QuizModel>,
)
