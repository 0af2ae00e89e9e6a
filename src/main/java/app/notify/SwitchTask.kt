/*
 * Callable task whose constructor selector picks one of eight branches. Each call either performs
 * a side effect and returns Unit, or builds and returns an object: a cache File, a colour int
 * chosen by hour, the AmenModule product, a SoundPlayer, a dao or a ColorStateList. The result is
 * Any?, so callers must cast it to whatever their selector yields.
 */
package app.notify

import android.content.res.ColorStateList
import android.graphics.Color
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import app.amen.AmenModule
import app.amen.RawRes
import analytics2.AnalyticsManager
import com.dravelin.bibledailyverse.app.bus.EventBusProvider
import com.dravelin.bibledailyverse.app.bus.EventStore
import com.dravelin.bibledailyverse.app.bus.type.EventType
import app.core.AnalyticsTracker
import app.core.EventLogger
import app.core.SoundPlayer
import com.dravelin.bibledailyverse.app.data.DbManager
import com.dravelin.bibledailyverse.app.event.SwitchTabEvent
import app.home.NavTab
import com.dravelin.bibledailyverse.app.media.SoundPlayerCallback
import java.io.File
import java.util.Calendar

class SwitchTask(private val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                // Report the enabled state only once
                if (!EventLogger.isRecorded("Notify_Enabled", "Notify_Enabled_" + "1")) {
                    AnalyticsManager.trackSubBehavior("Notify_Enabled", "1", null)
                }
                Unit
            }

            // Only builds the path; the directory is not created here.
            1 -> File(Ktx.app.cacheDir, "img_cache")

            2 -> {
                val calendar = Calendar.getInstance()
                calendar.clear()
                val curMill = System.currentTimeMillis()
                calendar.timeInMillis = curMill
                // The hour is read in the device's default time zone.
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                // The range covers 5:00 through 17:59. So at 17:59 this returns #26313C, and at
                // 18:00 or at 4:59 it returns #E7ECFB.
                if (hour in 5 until 18) {
                    Color.parseColor("#26313C")
                } else {
                    Color.parseColor("#E7ECFB")
                }
            }

            3 -> 
                AmenModule.get()
                    .create()

            4 -> {
                val player = SoundPlayer()
                // Each call picks one of the two tracks at random.
                player.setSource(listOf(RawRes.bgm_1, RawRes.bgm_2).random())
                player.callback = SoundPlayerCallback(player, 5)
                player
            }

            5 -> {
                AnalyticsTracker.track(4, "bible_show_from", "home")
                val event = SwitchTabEvent(NavTab.BIBLE)
                val type = EventType.Common
                // Post the tab switch on the event bus, keyed by the event class name
                val store = EventBusProvider.get() as EventStore?
                if (store != null) {
                    // EventType.Common's flags choose between postLatest and post. When there is
                    // no store, the tab switch is dropped silently.
                    if (type.isLatest) {
                        store.postLatest(type.isSticky, SwitchTabEvent::class.java.name, event)
                    } else {
                        store.post(type.isSticky, SwitchTabEvent::class.java.name, event)
                    }
                }
                Unit
            }

            6 -> (DbManager.get().getDb() as DefDB_Impl).defDao()

            else -> ColorStateList.valueOf(Color.parseColor("#FC5A5C"))
        }
    }
}
