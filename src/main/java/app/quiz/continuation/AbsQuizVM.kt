/*
 * Maps a flat, index-addressed quiz list into levels of five quizzes each, leaving the quiz count,
 * lookups and progress recording to subclasses. The current level is realCurLevel when set,
 * otherwise one past the finished level count, which comes from the quiz size capped by
 * levelCapacity. Quiz lookups, per-level counts and the finished-level list all derive from that
 * level number.
 */
package app.quiz.continuation

import app.base.BaseViewModel
import com.dravelin.bibledailyverse.module.quiz.QuizModel
import kotlin.math.max
import kotlin.math.min

abstract class AbsQuizVM : BaseViewModel() {

    protected abstract val levelCapacity: Int
    abstract suspend fun queryQuizSize(): Int
    protected abstract suspend fun queryQuizByIndex(index: Int): QuizModel?
    protected abstract fun recordLevel(level: Int)

    var curLevel = 0
    var quizCount = 0
    var finishLevel = 0
    var realCurLevel: Int? = null

    suspend fun getRealCurLevel(): Int {
        return realCurLevel ?: getFinishLevel() + 1
    }

    suspend fun getCurLevelQuizCount(): Int {
        // Quizzes left from the level's first one, kept between 0 and 5. Example: size 23, level 5
        // gives 23 - 20 = 3.
        return min(max(0, queryQuizSize() - 5 * (getRealCurLevel() - 1)), 5)
    }

    suspend fun fetchFinishLevelData(): List<Int> {
        return MutableList(getFinishLevel()) {
            it + 1
        }
    }

    suspend fun getFinishLevel(): Int {
        // Example: size 23 and capacity 12 give min(22, 12) = 12, and 12 / 5 = 2 finished levels.
        return min(max(queryQuizSize() - 1, 0), levelCapacity) / 5
    }

    suspend fun getQuizByCurLevel(diff: Int): QuizModel? {
        val cur = max(0, getRealCurLevel() - 1)
        // Level 3 with diff 2 reads index 2 * 5 + 2 = 12.
        val qIndex = (cur * 5) + diff
        return queryQuizByIndex(qIndex)
    }


    suspend fun updateLevel() {
        val curLevel = getRealCurLevel()
        val lastIndex = curLevel * 5
        val index = max(lastIndex, levelCapacity)
        recordLevel(index)
        realCurLevel?.let { realCurLevel = it + 1 }
    }

}
