/*
 * Supplies the daily variant of the level model, reading quizzes from the resource database and
 * storing progress in QuizPrefs. The companion holds the database queries, so these lookups also
 * work without a view model instance. It also computes the wait before the next quiz from the time
 * a quiz was started, depending on whether that time and now fall in the same day or night period.
 */
package app.quiz.continuation

import app.quiz.QuizPrefs
import app.util2.DateUtils
import app.util2.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.module.quiz.QuizModel
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

class DailyQuizVM : AbsQuizVM() {

    override val levelCapacity: Int
        get() = QuizPrefs.lastDailyQuizIndex2
    override suspend fun queryQuizSize(): Int {
        return Companion.queryQuizSize()
    }

    override suspend fun queryQuizByIndex(index: Int): QuizModel? {
        return Companion.queryQuizByIndex(index)
    }

    override fun recordLevel(level: Int) {
        QuizPrefs.lastDailyQuizIndex2 = level
        QuizPrefs.lastFinishDailyQuizTime2 = System.currentTimeMillis()
    }

    companion object {
        suspend fun getFinishLevel(): Int {
            // Same formula as the base class, but it uses the raw daily row count rather than the
            // size capped by image info rows.
            return min(max(ResDB.getInstance().getQuizDailyDao().findByKey() - 1, 0), QuizPrefs.lastDailyQuizIndex2) / 5
        }

        suspend fun getQuizByCurLevel(diff: Int): QuizModel? {
            val level = getFinishLevel()
            // Indexes into the level just after the finished ones: 2 finished levels with diff 1
            // read index 11.
            val qIndex = level * 5 + diff
            return queryQuizByIndex(qIndex)
        }

        private suspend fun queryQuizSize(): Int {
            val quizCount = ResDB.getInstance().getQuizDailyDao().findByKey()
            val resimgInfoCount = ResDB.getInstance().getQuizDailyImgInfoDao().getAll()
            // The count is capped at 20 per image info row: 50 quizzes with 2 image rows give
            // min(50, 40) = 40.
            return min(quizCount, resimgInfoCount * 20)
        }

        private suspend fun queryQuizByIndex(index: Int): QuizModel? {
            val quizResEntity = ResDB.getInstance().getQuizDailyDao().findByIndex(index)
            return quizResEntity?.let {
                // The first two answers are always included, and the third and fourth only when
                // not blank; the order is then randomized.
                val selections = mutableListOf(it.answer1, it.answer2)
                if (!it.answer3.isNullOrBlank())
                    selections.add(it.answer3 ?: "")
                if (!it.answer4.isNullOrBlank())
                    selections.add(it.answer4 ?: "")
                Collections.shuffle(selections)

                QuizModel(it.id, it.quizTitle, it.rightAnswer, selections)
            }
        }


        // Remaining wait before the next quiz unlocks; -1 when no quiz was started
        fun computeNextUnlockTime(quizBeginTime: Long): Long {
            if (quizBeginTime <= 0) {
                return -1
            }

            val fromDaytime = DateUtils.isDaytime(quizBeginTime)
            val nowDaytime = DateUtils.isDaytime(null)

            var duration = Math.abs(quizBeginTime - System.currentTimeMillis())
            var result = 0L
            // A wait is computed only when the quiz began in the same day or night period as now;
            // otherwise the result stays 0.
            if (nowDaytime == fromDaytime) {
                if (TimeUtils.isToday(quizBeginTime)) {
                    if (nowDaytime) {
                        result = timeUntilHourOfDay(18)
                    } else {
                        // A night start within the last 13 hours waits until 5:00; an older one
                        // returns 0.
                        if (duration <= 13 * TimeConstants.ONE_HOUR_MILLIS) {
                            result = timeUntilHourOfDay(5)
                        }
                    }
                } else {
                    if (!nowDaytime) {
                        if (duration <= 13 * TimeConstants.ONE_HOUR_MILLIS) {
                            result = timeUntilHourOfDay(5)
                        }
                    }
                }
            }
            return result
        }

        // Milliseconds until the next occurrence of the given local hour
        private fun timeUntilHourOfDay(hour: Int): Long {
            val hourMillis = TimeConstants.ONE_HOUR_MILLIS.toLong()
            val diff = hour.toLong() * hourMillis - DateUtils.localMillisOfDay(System.currentTimeMillis())
            // A target hour that has already passed rolls over to tomorrow: at 20:00, asking for
            // hour 5 gives -15 h + 24 h = 9 h.
            val result = if (diff < 0) diff + (hourMillis * 24) else diff
            return max(result, 0)
        }
    }
}
