/*
 * Supplies level-based quiz questions for the abstract quiz view model. The companion turns level
 * rows into QuizModel objects with shuffled answers. It also works out how many five-question
 * levels are finished and finds a question by absolute index, falling back to a random row. The
 * instance reports the row count and stores progress in QuizPrefs.lastQuizIndex2.
 */
package app.quiz.continuation

import app.quiz.QuizPrefs
import com.dravelin.bibledailyverse.framework.resource.resdb.QuizLevelResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.module.quiz.QuizModel

class QuizVM : AbsQuizVM() {

    companion object {
        fun toQuizModel(quizLevelEntity: QuizLevelResEntity): QuizModel {
            val answerList: MutableList<String> = mutableListOf()
            answerList.add(quizLevelEntity.answer1)
            answerList.add(quizLevelEntity.answer2)
            if (!quizLevelEntity.answer3.isNullOrBlank()) {
                answerList.add(quizLevelEntity.answer3 ?: "")
            }
            if (!quizLevelEntity.answer4.isNullOrBlank()) {
                answerList.add(quizLevelEntity.answer4 ?: "")
            }

            answerList.shuffle()

            return QuizModel(
                quizLevelEntity.id,
                quizLevelEntity.quizTitle,
                quizLevelEntity.rightAnswer,
                answerList
            )
        }

        /**
         * Takes the last row index, caps it at the saved index and divides by 5. With 23 rows and
         * a saved index of 12: min(22, 12) / 5 = 2. An empty table gives 0.
         */
        suspend fun getFinishLevel(): Int {
            return maxOf((ResDB.getInstance() as ResDB_Impl).quizLevelDao.value.countQuizDaily() - 1, 0)
                .coerceAtMost(QuizPrefs.getLastQuizIndex2()) / 5
        }

        suspend fun getQuizByCurLevel(curLevel: Int): QuizModel? {
            val levelIndex = getFinishLevel()
            // Clamps to 0 in case the saved preference makes the finished level negative.
            val maxLevel = maxOf(levelIndex, 0)
            // Example: finished level 2 and curLevel 3 give index 13.
            val index = 5 * maxLevel + curLevel
            // Null is returned only when both the indexed lookup and the random lookup find no
            // row.
            return queryQuizByIndex(index) ?: queryLastQuiz()
        }

        suspend fun queryLastQuiz(): QuizModel? {
            val dao = (ResDB.getInstance() as ResDB_Impl).quizLevelDao.value
            return dao.getRandomQuizLevel()?.let {
                toQuizModel(
                    it
                )
            }
        }

        suspend fun queryQuizByIndex(index: Int): QuizModel? {
            val dao = (ResDB.getInstance() as ResDB_Impl).quizLevelDao.value
            return dao.getQuizLevelAt(index)?.let { toQuizModel(it) }
        }
    }

    override suspend fun queryQuizSize(): Int {
        return (ResDB.getInstance() as ResDB_Impl).quizLevelDao.value.countQuizDaily()
    }

    override suspend fun queryQuizByIndex(index: Int): QuizModel? {
        return Companion.queryQuizByIndex(index)
    }

    /**
     * Reads the same preference that recordLevel writes, so it reflects the last recorded index.
     */
    override val levelCapacity: Int
        get() = QuizPrefs.getLastQuizIndex2()

    override fun recordLevel(index: Int) {
        QuizPrefs.lastQuizIndex2 = index
    }
}
