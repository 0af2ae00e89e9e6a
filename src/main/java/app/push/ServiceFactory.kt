/*
 * Factory that returns an object on demand, chosen by index. It can build an ad listener wrapper,
 * or return DAOs from the DefDB_Impl reached through two different singletons. Other cases give a
 * fixed voice list, the shared DefDB, a devotion adapter with a click listener attached, or a quiz
 * card creator.
 */
package app.push

import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.bible.db.DefDB
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.module.me.devotion.DevotionActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizHomeCardView
import app.search.topic.SearchLauncher
import app.search.dao.HighlightDao
import app.bible.SettingsNotifier
import app.playback.Gender
import unnamed.AdapterListener
import androidx.room.Room
import com.chad.library.adapter.base.BaseQuickAdapter

class ServiceFactory(@JvmField val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (index) {
            0 -> return AdShowListenerWrapper()
            1 -> return (SearchLauncher.Companion.getInstance().getDefDb() as DefDB_Impl).highlightDaoLazy.value as HighlightDao
            // The order is fixed as WOMAN, MAN, ELDER, and the returned list is read-only.
            2 -> return listOf(*arrayOf(Gender.WOMAN, Gender.MAN, Gender.ELDER))
            3 -> return (SettingsNotifier.Companion.getInstance().getDefDb() as DefDB_Impl).primaryDao()
            4 -> {
                // Builds the shared "db_def" database once, under the class lock
                val db: DefDB
                // The lock is taken on every call, even after the instance exists, so two threads
                // cannot both build it.
                synchronized(DefDB.lock) {
                    if (DefDB.instance == null) {
                        DefDB.instance = Room.databaseBuilder(Ktx.Companion.getApp(), DefDB::class.java, "db_def").build() as DefDB
                    }
                    db = DefDB.instance!!
                }
                return db
            }
            5 -> {
                val adapter: BaseQuickAdapter<*, *> = DevotionActivity.DevotionAdapter()
                // The listener receives the adapter it is attached to.
                adapter.setOnItemClickListener(AdapterListener(adapter, 13))
                return adapter
            }
            else -> return QuizHomeCardView.Creator()
        }
    }
}
