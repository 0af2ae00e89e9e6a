package app.quiz

import app.util2.IntPref
import app.util2.LongPref

object QuizPrefs {

    /**
     * Each value has its own stored key. Changing a key string makes existing installs read the
     * default again.
     */
    private val lastQuizIndexPref = IntPref("key_last_quiz_index", 0)
    private var lastQuizIndex by lastQuizIndexPref
    fun getLastQuizIndex2() = lastQuizIndex

    private val lastDailyQuizIndexPref = IntPref("key_last_daily_quiz_index", 0)
    private var lastDailyQuizIndex by lastDailyQuizIndexPref
    fun getLastDailyQuizIndex2() = lastDailyQuizIndex

    /**
     * Reads 0L until first written.
     */
    private val lastFinishDailyQuizTimePref = LongPref("key_last_finish_daily_quiz_time", 0L)
    private var lastFinishDailyQuizTime by lastFinishDailyQuizTimePref
    fun getLastFinishDailyQuizTime2() = lastFinishDailyQuizTime

    private val lastStartDailyQuizTimePref = LongPref("key_last_start_daily_quiz_time", 0L)
    private var lastStartDailyQuizTime by lastStartDailyQuizTimePref
    fun getLastStartDailyQuizTime2() = lastStartDailyQuizTime
}
