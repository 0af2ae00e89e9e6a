/*
 * Supplies notification content through SuspendDataSource: today's verse and image, a random verse
 * with its reference, a resident summary, a plan payload and a push quiz. Each method reads its
 * own source (DailyDataCache, the Bible database, preferences, PlanVm, PushQuizRepository) and
 * builds one message object; the class keeps no state of its own. isReady and isDaytime split
 * today's amen check by its hour, and load calls fetch for its image.
 */
package app.bridge2

import app.amen.AmenPreferences
import app.core.AppPrefs
import app.dialog2.AppActivityTracker
import app.dialog2.ResidentClickStore
import app.notification.PlanMsg
import app.notification.AdMsg as QuizMsg
import app.notification.VerseMsg
import app.notify.ResidentInfo
import app.notify.SuspendDataSource
import app.plan.res.PlanCategoryItem
import app.plan.vm.PlanVm
import app.quiz.continuation.PushQuizRepository
import app.util.isToday
import app.util2.DateUtils
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.framework.bible.BibleBook
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

class NotificationModuleInterface : BaseAppConfig(), SuspendDataSource {

    override suspend fun getStatus(): VerseMsg.Simple {
        val verse = DailyDataCache.getTodayVerse()
        val res = verse.getVerseRes()
        // A missing verse resource leaves content and title as empty strings, and a missing image
        // leaves the URL empty.
        val content = res?.content() ?: ""
        val title = res?.getReadableReference() ?: ""
        val image = verse.imageRes
        val realImg = image?.realImg ?: ""
        val payload = VerseMsg.Simple(content, title, realImg)
        return payload
    }

    // True when the amen check happened today outside 5:00-18:00
    override fun isReady(): Boolean {
        val time = AmenPreferences.checkAmenTime
        val checkedToday = time.isToday()
        return if (checkedToday) {
            val longTime = AmenPreferences.checkAmenTime
            // The calendar is cleared and set from the stored millis, so HOUR_OF_DAY is the local
            // hour of the check: 04:30 gives 4 and 18:10 gives 18, both true; 17:59 gives 17, so
            // false.
            val calendar = Calendar.getInstance().apply {
                clear()
                timeInMillis = longTime
            }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            hour !in 5..17
        } else {
            false
        }
    }

    // True when the amen check happened today between 5:00 and 18:00
    override fun isDaytime(): Boolean {
        val time = AmenPreferences.checkAmenTime
        val checkedToday = time.isToday()
        if (checkedToday) {

            val longTime = AmenPreferences.checkAmenTime
            val calendar = Calendar.getInstance().apply {
                clear()
                timeInMillis = longTime
            }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // For a check made today this is the exact complement of isReady; both return false
            // when the check was not today.
            return hour in 5..17
        } else {
            return false
        }
    }

    override fun isEnabled2(): Boolean {
        return AppActivityTracker.needsPermissionPrompt
    }

    override suspend fun fetch(): Any {
        val verse = DailyDataCache.getTodayVerse()
        return verse.imageRes?.realImg ?: ""
    }

    override suspend fun load(): Any {
        val bibleVerses = BibleDatabase.getInstance().bibleDao().getRandomVerse()
        val allBooks = BibleBook.books()
        val book = allBooks.firstOrNull {
            it.bookNumber == bibleVerses.bookNumber
        }
        // With no book matching the verse's number, the template writes null in place of the name,
        // e.g. "null 3:16".
        val range = "${book?.bookName} ${bibleVerses.chapterNumber}:${bibleVerses.verseNumber}"
        val image = fetch()
        return VerseMsg.Detailed(bibleVerses.content, range,   image,bibleVerses.bookNumber, bibleVerses.chapterNumber, bibleVerses.verseNumber)
    }

    override suspend fun save(): Any {
        val firstOpenTime = AppPrefs.getFirstOpenTime2()
        val currentTimeMillis2 = System.currentTimeMillis()

        val locale = Locale.getDefault()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        val currentDate = dateFormat.format(Date(currentTimeMillis2))
        val firstOpenDate = dateFormat.format(Date(firstOpenTime))

        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so date is today's
        // local midnight and also the lower bound of the mood query; a failed parse gives 0.
        val date = dateFormat.parse(currentDate)?.time ?: 0L

        // abs makes the order of the two midnights irrelevant, and max keeps installDay at 1 or
        // more.
        val date1 = dateFormat.parse(firstOpenDate)?.time ?: 0L
        // Day count since first open, the first day counting as 1
        val installDay = max(DateUtils.wholeDays(abs(date - date1)) + 1L, 1L)
       // Moods from today's midnight up to now; the last one in the list wins, and none leaves
       // moodIcon and moodName null.
       val todayMood= (DatabaseHolder.instance as DefDB_Impl).getMoodDao().getMoodsBetween(date, currentTimeMillis2).lastOrNull()

        var dayClicked = false
        dayClicked = ResidentClickStore.residentDayTime.isToday()

        var prayClicked = false

        prayClicked = ResidentClickStore.residentPrayTime.isToday()


        // An amen recorded today also counts as a pray click, even without a resident pray click.
        if (AmenPreferences.lastTodayAmenTime.isToday()){
            prayClicked=true

        }

        val moodRes = todayMood?.mood?.contentId
        // contentId is used as a string resource id and resolved through the application context.
        val moodName = moodRes?.let { Ktx.app.getString(it) }
        val moodIcon = todayMood?.mood?.icon

        val residentInfo = ResidentInfo(installDay , dayClicked, prayClicked , moodIcon, moodName)

        return residentInfo
    }

    override suspend fun refresh(): Any {
        val (isOn, plans) = PlanVm.getToadyRandomPushPlan()
        // first() throws on an empty list, so the plan source must return at least one entry; the
        // casts throw if the pair holds other types.
        val category: Any = plans.first()
        category as PlanCategoryItem
        isOn as Boolean
       val listDes =  category.run {
           // Null descriptions are dropped; listDes itself is null when there is no latest day or
           // it has no item list.
           getLatestDay()?.planItems?.mapNotNull { it.description }
       }
       val planPayload = PlanMsg.PlanPayload( title = category.title, imageUrl = category.imageUrl,isOn=isOn, planId = category.id, toadyPlanTasks = listDes).apply{
           // allStepCount falls back to 0 without a plan entity; dayCount is the number of day
           // plans.
           allStepCount =category.planEntity?.finishDayCount ?: 0
           dayCount= category.dayPlans.size
       }
       return planPayload

    }

    override suspend fun query(): Any {
        val loadPushQuiz = PushQuizRepository.instance.loadPushQuiz()
        val id = loadPushQuiz.id
        val quizTitle = loadPushQuiz.quizTitle
        // The pair from getQuizAnswer2 becomes the two answer options, passed after the right
        // answer.
        val (quizAnswer, quizAnswer2) = loadPushQuiz.getQuizAnswer2()
        val rightAnswer = loadPushQuiz.rightAnswer
        val payload = QuizMsg.Payload(id,quizTitle,rightAnswer,quizAnswer,quizAnswer2)
        return payload
    }

}
