/*
 * Builds a push-notification quiz question from one random row of the quiz-push table. It always
 * takes the first two answers and adds the third and fourth only when they are non-blank. It
 * shuffles them and wraps them in a QuizModel; the companion holds one shared instance.
 */
package app.quiz.continuation

import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.module.quiz.QuizModel

class PushQuizRepository {
    suspend fun loadPushQuiz(): QuizModel {
        val entity = (ResDB.getInstance() as ResDB_Impl).quizPushDao.value.getRandomQuizPush()

        val answerList: MutableList<String> = mutableListOf()

        answerList.add(entity.answer1)
        answerList.add(entity.answer2)
        if (!entity.answer3.isNullOrBlank()) {
            answerList.add(entity.answer3 ?: "")
        }
        if (!entity.answer4.isNullOrBlank()) {
            answerList.add(entity.answer4 ?: "")
        }

        // The right answer is kept separately as text, so shuffling changes where it is shown
        // without losing which answer is correct.
        answerList.shuffle()

        return QuizModel(entity.id, entity.quizTitle, entity.rightAnswer, answerList)
    }

    companion object {
        val instance = PushQuizRepository()
    }
}
