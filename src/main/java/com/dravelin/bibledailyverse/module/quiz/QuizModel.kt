package com.dravelin.bibledailyverse.module.quiz

import androidx.annotation.Keep
import kotlin.random.Random

@Keep
data class QuizModel(
    val id: String,
    val quizTitle: String,
    val rightAnswer: String,
    val quizAnswer: List<String>,
) {

    fun isValid(): Boolean {
        return quizTitle.isNotEmpty() && rightAnswer.isNotEmpty() && quizAnswer.isNotEmpty()
    }

    /**
     * Returns rightAnswer plus one random different entry, shuffled. If quizAnswer holds no
     * value other than rightAnswer, only rightAnswer is returned.
     */
    fun getQuizAnswer2(): List<String> = mutableListOf(rightAnswer).apply {
        while (quizAnswer.any { it != rightAnswer }) {
            val answer = quizAnswer[Random.nextInt(quizAnswer.size)]
            if (answer == rightAnswer) continue
            add(answer)
            break
        }
        shuffle()
    }
}
