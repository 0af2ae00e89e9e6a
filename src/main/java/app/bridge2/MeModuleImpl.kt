/*
 * Implements the me-screen callbacks. Most context methods launch a marks or mood calendar
 * activity, and tab and chapter choices are posted as events through the shared event view model.
 * Reading progress comes from the bible progress DAO, ordered by timestamp.
 */
package app.bridge2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.base2.HomeCallbacks
import app.bible.ChooseBibleResultEvent
import app.core.EventLogger
import app.dialog2.TabHolder
import event.EventMode as AppConfig
import app.home.NavTab
import viewmodel.SharedViewModelStore
import kotlinx.coroutines.flow.map
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB
import com.dravelin.bibledailyverse.module.bible.ui.BibleMarksActivity
import com.dravelin.bibledailyverse.module.mood.MoodCalendarActivity
import com.dravelin.bibledailyverse.module.mood.MoodDialogFragment

class MeModuleImpl : BaseAppConfig(), HomeCallbacks {

    override fun attachFragment(fragmentManager: FragmentManager) {
        val moodDfg = MoodDialogFragment().apply {
            refreshIcon = DidYouKnowCallbackImpl(fragmentManager)
        }
        moodDfg.showSafely(fragmentManager, null)
    }

    override fun attachContext(context: Context) {
        // attachContext, bindContext and releaseContext all open the same marks screen, differing
        // only in type: highlights, notes and bookmarks.
        BibleMarksActivity.BibleMarksLauncher.start(context, BibleMarksActivity.MarksType.HIGHLIGHT)
    }

    override fun loadContext(context: Context) {
        MoodCalendarActivity.Launcher.start(context)
    }

    override fun resumeContext(context: Context) {
        // Posts the tab switch through the shared event view model, if it is available.
        val tabHolder = TabHolder(NavTab.QUIZ)
        val _config = AppConfig.Common
        // The event key is the event class's name, and AppConfig.Common's isLatest picks
        // postStickyEvent over postEvent, with isSticky passed either way. Without a view model
        // nothing is posted, but the log below still runs.
        SharedViewModelStore.getEventViewModel()?.also { if (_config.isLatest) it.postStickyEvent(_config.isSticky, tabHolder::class.java.name, tabHolder) else it.postEvent(_config.isSticky, tabHolder::class.java.name, tabHolder) }
        EventLogger.logEventWithCode(4, "quiz_show_from", "me")
    }

    override fun onStart() {
        // Posts the same way as resumeContext but to the plan tab, and logs nothing.
        val tabHolder = TabHolder(NavTab.PLAN)
        val _config = AppConfig.Common
        SharedViewModelStore.getEventViewModel()?.also { if (_config.isLatest) it.postStickyEvent(_config.isSticky, tabHolder::class.java.name, tabHolder) else it.postEvent(_config.isSticky, tabHolder::class.java.name, tabHolder) }
    }

    override fun bindContext(context: Context) {
        BibleMarksActivity.BibleMarksLauncher.start(context, BibleMarksActivity.MarksType.NOTE)
    }

    override fun releaseContext(context: Context) {
        BibleMarksActivity.BibleMarksLauncher.start(context, BibleMarksActivity.MarksType.BOOKMARK)
    }

    override fun getDatabase(): DefDB {
        return DatabaseHolder.instance
    }

    override suspend fun getSerializableAt(bookNum: Int): List<Int> {
        // Returns the chapters read in one book, oldest first, with one entry per row that
        // getByBook returns, so repeats are kept.
        return DatabaseHolder.instance.bibleProgressDao.getByBook(bookNum).sortedBy { it.timestamp }.map { it.chapterNumber }
    }

    override fun setRange(bookNumber: Int, chapterNumber: Int) {
        // The chosen-chapter result event is posted before the bible tab switch, and both use the
        // same sticky-or-plain choice.
        ChooseBibleResultEvent(bookNumber, chapterNumber, 1, null).also {
                AppConfig.Common.let { f ->
                        SharedViewModelStore.getEventViewModel()?.also { vm -> if (f.isLatest) vm.postStickyEvent(f.isSticky, it::class.java.name, it) else vm.postEvent(f.isSticky, it::class.java.name, it) }
                    }
            }
        TabHolder(NavTab.BIBLE).also {
                AppConfig.Common.let { f ->
                        SharedViewModelStore.getEventViewModel()?.also { vm -> if (f.isLatest) vm.postStickyEvent(f.isSticky, it::class.java.name, it) else vm.postEvent(f.isSticky, it::class.java.name, it) }
                    }
            }
    }

    override suspend fun getSerializable(): List<Pair<Int, Int>> {
        // readRows calls getByBook for every entry getAllProgress returns, then sorts the joined
        // rows by timestamp. For example, rows (1,3) at time 5 and (2,1) at time 2 come out as
        // [(2,1),(1,3)].
        return readRows().map { it.bookNumber to it.chapterNumber }
    }

    override fun getViewModel(): LatestReadProgressFlow {
        // Re-runs readRows whenever the BibleReadProgressEntity table is invalidated and keeps the
        // last, newest row, or null when there are none.
        return LatestReadProgressFlow(DatabaseHolder.instance.invalidationTracker.createFlow("BibleReadProgressEntity").map { readRows().lastOrNull() })
    }

    // Every chapter marked as read, oldest first.
    private suspend fun readRows() = DatabaseHolder.instance.bibleProgressDao.let { dao ->
        dao.getAllProgress().flatMap { dao.getByBook(it.bookNumber) }.sortedBy { it.timestamp }
    }
}
