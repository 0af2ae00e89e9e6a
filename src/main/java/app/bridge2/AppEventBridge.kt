package app.bridge2

import android.content.Context
import android.content.Intent
import app.amen.AmenDataHost
import app.bible.ChooseBibleResultEvent
import app.dialog2.TabHolder
import app.home.NavTab
import app.push.AllPushManager
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB
import com.dravelin.bibledailyverse.bible.push.AlertWindowAnimationActivity
import com.dravelin.bibledailyverse.bible.splash.SplashActivity
import event.EventMode
import viewmodel.SharedViewModelStore

/** The daily-verse (amen) module's host, bound to app.amen.AmenModule. */
class AppEventBridge : BaseAppConfig(), AmenDataHost {

    /** Shows, over the system settings, how to allow the floating window. */
    override fun onAttachContext(context: Context) {
        context.startActivity(Intent(context, AlertWindowAnimationActivity::class.java))
    }

    /** Opens the Bible tab at this book, chapter and verse. */
    override fun onPageChanged(chapterId: Int, x: Int, drawableWidth: Int) {
        val mode = EventMode.Common
        SharedViewModelStore.getEventViewModel()?.apply {
            postEvent(mode.isSticky, ChooseBibleResultEvent::class.java.name, ChooseBibleResultEvent(chapterId, x, drawableWidth, null))
            postEvent(mode.isSticky, TabHolder::class.java.name, TabHolder(NavTab.BIBLE))
        }
    }

    /** A permission screen of the system opens: coming back from it is no new start for the open ad. */
    override fun onClose() {
        SplashActivity.adLoaded = true
    }

    /** Notifications were allowed: the resident notification goes up. */
    override fun onRestart() {
        AllPushManager.refreshResidentNotification(true)
    }

    /** The floating window was allowed; nothing more for the app to do. */
    override fun onResume() {}

    override val readDatabase: DefDB
        get() = DatabaseHolder.instance

    override val writeDatabase: DefDB
        get() = DatabaseHolder.instance

    override fun onInit() {}

    override fun onAttach(content: Context) {}
}
