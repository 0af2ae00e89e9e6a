/*
 * Maps the stored daily-quiz counter onto puzzle image rows in the resource database, dividing it
 * by 20 because each image spans twenty quizzes. Every call reads the counter fresh from
 * QuizPrefs, so results follow whatever was last saved. Offset lookups for the current, previous
 * and next image fall back to queryImgInfo when no row exists at that offset. isAllFinish caps the
 * playable count by both image count times 20 and the daily quiz count, and getCurPuzzleIndex
 * relies on it.
 */
package app.quiz

import com.dravelin.bibledailyverse.framework.resource.resdb.QuizDailyImgInfoResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import kotlin.math.max
import kotlin.math.min

object QuizImgManager {

    // Every puzzle image covers 20 daily quizzes
    suspend fun getPuzzleBeforeQuizIndex(): java.util.ArrayList<QuizDailyImgInfoResEntity> {
        // Integer division: a counter of 45 gives image index 2, the block covering quizzes 40 to
        // 59.
        val index = QuizPrefs.getLastDailyQuizIndex2() / 20
        val resDb = ResDB.getInstance()
        val dao = resDb.getQuizDailyImgInfoDao()
        val imgInfos = dao.getAllImgInfo()
        val result = java.util.ArrayList<QuizDailyImgInfoResEntity>()
        for (i in imgInfos) {
            val quizIndex = i.id.toInt()
            // Compares the row id, not its position, and includes the current image: index 2 keeps
            // ids up to and including 2.
            if (quizIndex <= index) {
                result.add(i)
            }
        }
        return result
    }

    suspend fun getNextPuzzleByQuizIndex(): QuizDailyImgInfoResEntity? {
        val index = QuizPrefs.getLastDailyQuizIndex2() / 20
        val resDb = ResDB.getInstance()
        val dao = resDb.getQuizDailyImgInfoDao()
        // For counter 45 this reads offset 3, the image after the current block.
        val indexOfPreQuiz = max(index + 1, 0)
        val imgInfo = dao.getImgInfoAtOffset(indexOfPreQuiz)
        // When no entry exists at that offset, the queryImgInfo result is returned instead.
        return imgInfo ?: dao.queryImgInfo()
    }

    suspend fun getPrePuzzleByQuizIndex(): QuizDailyImgInfoResEntity? {
        val index = QuizPrefs.getLastDailyQuizIndex2() / 20
        val resDb = ResDB.getInstance()
        val dao = resDb.getQuizDailyImgInfoDao()
        // Clamped so a counter below 20 reads offset 0, the current image itself, instead of a
        // negative offset.
        val indexOfPreQuiz = max(index - 1, 0)
        val imgInfo = dao.getImgInfoAtOffset(indexOfPreQuiz)
        return imgInfo ?: dao.queryImgInfo()
    }

    suspend fun getPuzzleByQuizIndex(): QuizDailyImgInfoResEntity? {
        val quizIndex = QuizPrefs.getLastDailyQuizIndex2() / 20
        val resDb = ResDB.getInstance()
        val dao = resDb.getQuizDailyImgInfoDao()
        val imgInfo = dao.getImgInfoAtOffset(quizIndex)
        return imgInfo ?: dao.queryImgInfo()
    }

    // Returns 4 once every quiz is finished
    suspend fun getCurPuzzleIndex(): Int {
        if (isAllFinish()) return 4
        // Position inside the current 20-quiz block in steps of four: counter 45 gives 5 / 4 = 1;
        // remainders 16 to 19 give 4.
        return (QuizPrefs.getLastDailyQuizIndex2() % 20) / 4
    }

    suspend fun isAllFinish(): Boolean {
        val resDb = ResDB.getInstance()
        val quizImgCount = resDb.getQuizDailyImgInfoDao().getAll()
        val dailyDao = ResDB.getInstance().getQuizDailyDao()
        val dailyQuizCount = dailyDao.findByKey()
        // With 3 images (60 quizzes) and 50 daily quizzes, 50 are playable, so a counter of 50 or
        // more counts as finished.
        val numberCanPlay = min(quizImgCount * 20, dailyQuizCount)
        return QuizPrefs.getLastDailyQuizIndex2() >= numberCanPlay
    }
}
