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
     * Returns rightAnswer plus one random different entry, shuffled. It loops forever unless
     * quizAnswer holds a value other than rightAnswer.
     */
    fun getQuizAnswer2(): List<String> = mutableListOf(rightAnswer).apply {
        while (true) {
            val answer = quizAnswer[Random.nextInt(quizAnswer.size)]
            if (answer == rightAnswer) continue
            add(answer)
            break
        }
        shuffle()
    }
}
