/*
 * Holds persistent quiz progress: two integer counters and two timestamps, each stored under its
 * own key with default 0. Each value is a delegated property backed by a pref object. The explicit
 * getter needs @JvmName because the property's own JVM getter has the same signature.
 */
package app.quiz

import app.util2.IntPref
import app.util2.LongPref

object QuizPrefs {

    private val lastQuizIndexPref = IntPref("key_last_quiz_index", 0)
    var lastQuizIndex2 by lastQuizIndexPref
    @JvmName("lastQuizIndex2Of") fun getLastQuizIndex2() = lastQuizIndex2

    /**
     * QuizImgManager divides this by 20 for the image index and compares it with the playable
     * count.
     */
    private val lastDailyQuizIndexPref = IntPref("key_last_daily_quiz_index", 0)
    var lastDailyQuizIndex2 by lastDailyQuizIndexPref
    @JvmName("lastDailyQuizIndex2Of") fun getLastDailyQuizIndex2() = lastDailyQuizIndex2

    private val lastFinishDailyQuizTimePref = LongPref("key_last_finish_daily_quiz_time", 0L)
    var lastFinishDailyQuizTime2 by lastFinishDailyQuizTimePref
    @JvmName("lastFinishDailyQuizTime2Of") fun getLastFinishDailyQuizTime2() = lastFinishDailyQuizTime2

    /**
     * QuizModule passes both timestamps to DailyQuizVM.computeNextUnlockTime.
     */
    private val lastStartDailyQuizTimePref = LongPref("key_last_start_daily_quiz_time", 0L)
    var lastStartDailyQuizTime2 by lastStartDailyQuizTimePref
    @JvmName("lastStartDailyQuizTime2Of") fun getLastStartDailyQuizTime2() = lastStartDailyQuizTime2
}
