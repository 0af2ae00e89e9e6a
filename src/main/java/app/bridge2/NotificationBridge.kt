package app.bridge2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.MediaStyleNotificationHelper
import app.bible.BiblePlayerListener
import app.bible.ChooseBibleResultEvent
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import app.core.MipmapRes
import com.dravelin.bibledailyverse.R
import app.dialog2.TabHolder
import app.home.NavTab
import app.home.TabListenerHolder
import app.plan.res.PlanModule
import app.plan.res.updatePlan
import app.scope.AppScope
import app.search.topic.SearchLauncher
import kotlinx.coroutines.launch
import androidx.media3.common.Player as PlayerController
import androidx.media3.session.MediaSession as ServiceCallbacks
import com.blankj.utilcode.util.ActivityUtils
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.bible.db.DefDB
import com.dravelin.bibledailyverse.bible.home.MainActivity
import com.dravelin.bibledailyverse.module.bible.player.PlayerService
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import event.EventMode
import viewmodel.SharedViewModelStore

/**
 * The Bible module's host (app.bible.BiblePlayerBinder): the way back to the Bible tab, the plan
 * screen, sharing the app, and the audio player's media notification.
 */
class NotificationBridge : BaseAppConfig(), BiblePlayerListener {

    override val database: DefDB
        get() = DatabaseHolder.instance

    /** The reader's search. */
    override fun onAttach(context: Context) = SearchLauncher.launch(context)

    /** The plan reader's next: marks the day's progress (day, read count, item count) of the plan. */
    override fun onVerseSelected(bookNumber: Int, chapterNumber: Int, paragraph: Int, header: String) {
        AppScope.launch { updatePlan(PlanModule.moduleBinder.getBibleDb().getPlanDao(), header, bookNumber, chapterNumber, paragraph) }
    }

    /** Back on the main screen's Bible tab, at the verse when one is given. */
    override fun onChooseBible(bookNumber: Int?, chapterNumber: Int?, paragraph: Int?, from: ChooseBibleResultEvent.Source?) {
        val mode = EventMode.Common
        SharedViewModelStore.getEventViewModel()?.apply {
            if (bookNumber != null && chapterNumber != null && paragraph != null) {
                postEvent(mode.isSticky, ChooseBibleResultEvent::class.java.name, ChooseBibleResultEvent(bookNumber, chapterNumber, paragraph, from))
            }
            postEvent(mode.isSticky, TabHolder::class.java.name, TabHolder(NavTab.BIBLE))
        }
        ActivityUtils.finishToActivity(MainActivity::class.java, false)
    }

    /** Opens the plan (data is its id). */
    override fun showShare(context: Context, data: String) {
        PlanDetailActivity.start(context, data)
    }

    /** The main screen's listener that moves its bottom bar with the Bible page. */
    override fun createMenu(activity: CompatActivity): BibleFragment.ValueChangeListener? =
        if (activity is MainActivity) ViewModelProvider(activity)[TabListenerHolder::class.java].listener else null

    override fun bindService(service: PlayerService) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    /** The playing chapter, with the media session's controls; a tap opens the main screen. */
    override fun buildNotification(service: PlayerService, controller: PlayerController, callbacks: ServiceCallbacks?): Notification {
        val open = PendingIntent.getActivity(service, 0, Intent(service, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(service, CHANNEL)
            .setSmallIcon(MipmapRes.ic_launcher)
            .setContentTitle(controller.mediaMetadata.title ?: service.getString(R.string.app_name))
            .setContentIntent(open)
            .setOngoing(controller.isPlaying)
        if (callbacks != null) builder.setStyle(MediaStyleNotificationHelper.MediaStyle(callbacks))
        return builder.build()
    }

    override fun release() {}

    companion object {
        const val CHANNEL = "bible_audio"
    }
}
