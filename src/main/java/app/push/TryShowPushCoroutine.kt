/*
 * Decides which due pushes may be shown right now and sends the common, card and media categories
 * concurrently. It first drops stale media notification records, then stops early unless the
 * screen is in portrait and no push is already showing. Time, permission, notification and screen
 * state are read once and shared by three async jobs on Dispatchers.Default. Each job applies its
 * own gate, shows its pushes through AllPushManager.sendDuePushes and posts a NeedUpdatePushEvent
 * after each one. invoke suspends until all three jobs finish.
 */
package app.push

import android.Manifest
import android.content.res.Configuration
import android.os.Build
import app.core.NeedUpdatePushEvent
import app.notify.NotifyUtils
import app.notify.ResidentPrefs
import com.blankj.utilcode.util.TimeUtils
import app.util2.DateUtils
import app.util2.TimeConstants
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions
import com.dravelin.bibledailyverse.base.Ktx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import notification.msg.PushType
import kotlin.math.abs
import event.EventMode
import viewmodel.SharedViewModelStore

internal class TryShowPushCoroutine {
    /**
     * The jobs are started as children of the given scope, so cancelling that scope also cancels
     * any pushes still pending.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Cancel media notifications whose recorded time is too far from now
        val iterator = AllPushManager.mediaPushManager.postedTimes.entries.iterator()
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // abs catches times both older and later than now by more than ten minutes. For
            // example, an entry posted 11 minutes ago is cancelled, while one posted 9 minutes ago
            // is kept.
            if (abs(entry.value - System.currentTimeMillis()) > 10 * TimeConstants.ONE_MINUTE_MILLIS) {
                NotifyUtils.getStore().cancel(null, entry.key)
                // Removing the entry stops a later run from cancelling the same id again.
                iterator.remove()
            }
        }
        // Landscape always blocks pushes, while in portrait they are blocked only while another
        // push is showing.
        val canShowPush = if (Utils.getApp().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            !AllPushManager.isPushShowing
        } else {
            false
        }
        if (!canShowPush) return
        // now and localMillisOfDay are captured once, so all three categories judge what is due
        // against the same instant.
        val now = System.currentTimeMillis()
        val localMillisOfDay = DateUtils.localMillisOfDay(now)
        val ctx = Ktx.app
        // Permission and screen state are read before the jobs start, so every job works from the
        // same snapshot even if the state changes meanwhile.
        val overlayGranted = XXPermissions.isGranted(Ktx.app, Manifest.permission.SYSTEM_ALERT_WINDOW)
        val notifyEnabled = NotifyUtils.getStore().areNotificationsEnabled()
        val deviceLocked = !NotifyUtils.isDeviceUnlocked()
        val screenOff = !NotifyUtils.isScreenOn()
        val fireCommon = scope.async(Dispatchers.Default) {
            // Common pushes need notifyEnabled and an unlocked, lit screen.
            if (notifyEnabled && !screenOff && !deviceLocked) {
                // The first lambda selects this category's entry, and the second shows one push.
                // Both are handed to sendDuePushes together with the snapshot.
                AllPushManager.sendDuePushes(
                    now,
                    localMillisOfDay,
                    PushType.COMMON,
                    overlayGranted,
                    notifyEnabled,
                    screenOff,
                    deviceLocked,
                    { it.common },
                    {
                        val data = it.loadMsgData(overlayGranted)
                        val view = it.buildPush(data)
                        // Passing false here means common pushes never take the full-screen intent
                        // that the card path may pass.
                        AllPushManager.common.show(ctx, data, view, false)
                        // Notify listeners that the push state changed
                        val event = NeedUpdatePushEvent()
                        val mode = EventMode.Common
                        val bus = SharedViewModelStore.getEventViewModel()
                        if (bus != null) {
                            // The flags of EventMode.Common choose between a sticky and a plain
                            // event, keyed by the event class name.
                            if (mode.isLatest) {
                                bus.postStickyEvent(mode.isSticky, NeedUpdatePushEvent::class.java.name, event)
                            } else {
                                bus.postEvent(mode.isSticky, NeedUpdatePushEvent::class.java.name, event)
                            }
                        }
                    }
                )
            }
        }
        val fireCards = scope.async(Dispatchers.Default) {
            // Cards need only one delivery route, overlay or notifications, and unlike common
            // pushes they are not held back by a dark or locked screen.
            if (overlayGranted || notifyEnabled) {
                AllPushManager.sendDuePushes(
                    now,
                    localMillisOfDay,
                    PushType.CARD,
                    overlayGranted,
                    notifyEnabled,
                    screenOff,
                    deviceLocked,
                    { it.card },
                    {
                        val data = it.loadMsgData(overlayGranted)
                        val view = it.buildPush(data)
                        // With overlayGranted the card goes to the floating overlay; otherwise it
                        // becomes a regular notification that may use a full-screen intent.
                        if (overlayGranted) {
                            // The overlay gets the push's custom view rather than the whole built
                            // push.
                            FloatPushShowAction(data, view.getCustomView()!!).run()
                        } else {
                            AllPushManager.common.show(ctx, data, view, data.canShowFsi)
                        }
                        // Notify listeners that the push state changed
                        val event = NeedUpdatePushEvent()
                        val mode = EventMode.Common
                        val bus = SharedViewModelStore.getEventViewModel()
                        if (bus != null) {
                            if (mode.isLatest) {
                                bus.postStickyEvent(mode.isSticky, NeedUpdatePushEvent::class.java.name, event)
                            } else {
                                bus.postEvent(mode.isSticky, NeedUpdatePushEvent::class.java.name, event)
                            }
                        }
                    }
                )
            }
        }
        val fireMedia = scope.async(Dispatchers.Default) {
            // Media pushes go out at most once per day and need Android 13+ or notifyEnabled.
            if (!TimeUtils.isToday(ResidentPrefs.mediaPushTime) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || notifyEnabled)
            ) {
                // Media goes out only while the screen is off or locked, which is the opposite of
                // the condition for common pushes.
                if (screenOff || deviceLocked) {
                    AllPushManager.sendDuePushes(
                        now,
                        localMillisOfDay,
                        PushType.MEDIA,
                        overlayGranted,
                        notifyEnabled,
                        screenOff,
                        deviceLocked,
                        { it.media },
                        {
                            val data = it.loadMsgData(overlayGranted)
                            // Media uses its own manager, which receives the push object itself
                            // instead of a built view.
                            AllPushManager.mediaPushManager.show(ctx, data, it)
                            // Notify listeners that the push state changed
                            val event = NeedUpdatePushEvent()
                            val mode = EventMode.Common
                            val bus = SharedViewModelStore.getEventViewModel()
                            if (bus != null) {
                                if (mode.isLatest) {
                                    bus.postStickyEvent(mode.isSticky, NeedUpdatePushEvent::class.java.name, event)
                                } else {
                                    bus.postEvent(mode.isSticky, NeedUpdatePushEvent::class.java.name, event)
                                }
                            }
                        }
                    )
                }
            }
        }
        // If any job fails, awaitAll rethrows that failure here.
        awaitAll(fireCommon, fireCards, fireMedia)
    }
}
