/*
 * Sets up the app's notifications in one call. `initialize` starts the FCM token upload once.
 * Then, once a first-open time exists, it creates the channels, rebuilds and sorts the push target
 * list, registers a screen receiver, starts a repeating push loop and listens for content resets.
 * `FcmService.started` and `AllPushManager.triggerActive` are the shared flags that keep each half
 * from running twice, and `onRelease` marks the resident notification for refresh and closes the
 * floating dialog.
 */
package com.dravelin.bibledailyverse.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.core.AppPrefs
import app.core.EventLogger
import app.core.ValueHolder
import app.ids.ModuleBinder
import app.notification.PlanMsg
import app.notification.VerseMsg
import app.notification.AdMsg
import app.notification.ReminderMsg
import app.notification.ThemeMsg
import app.notify.AppUtils
import app.notify.NotifyUtils
import app.notify.SuspendDataSource
import app.notify.SystemEventReceiver
import app.push.AllPushManager
import app.push.PushTriggerHolder
import app.push.PushTriggerSource
import app.push.SortComparator
import app.settings.ToggleFlag
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.notification.fcm.FcmService
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import viewmodel.SharedViewModelStore

/**
 * The notification module: its host (moduleBinder) supplies the message data; initialize sets up
 * FCM, the channels, the messages, the system-event receiver and the push looper.
 */
object NotificationInitializer : ModuleBinder<SuspendDataSource>() {

    @JvmStatic
    fun initialize() {
        // FCM setup
        if (!FcmService.started) {
            // The flag is set before anything else, so a second `initialize` call cannot register
            // a second `ToggleFlag` collector.
            FcmService.started = true
            FcmService.uploadTokenIfNeed()
            // observe events on the main thread: an enabled ToggleFlag uploads the token again
            MainScope().launch(Dispatchers.Main) {
                SharedViewModelStore.getEventViewModel()?.collectStickyEvent<ToggleFlag>(ToggleFlag::class.java.name, false) {
                    if (it.isEnabled) FcmService.uploadTokenIfNeed()
                }
            }
        }

        // Local push setup
        if (AllPushManager.triggerActive)
            return

        // Without a recorded first-open time the method returns before `triggerActive` is set, so
        // a later `initialize` call can still run the local setup.
        if (AppPrefs.getFirstOpenTime2() <= 0) {
            return
        }

        // Set before the work below, so any later call stops at the `triggerActive` check.
        AllPushManager.triggerActive = true

        // channel setup: heads-up and quiet pushes, and the resident notification
        if (Build.VERSION.SDK_INT >= 26) {
            NotifyUtils.getStore().run {
                createNotificationChannel(AppUtils.createDefaultChannel(NotificationManager.IMPORTANCE_HIGH, "DEF_CHANNEL_HEIGHT"))
                createNotificationChannel(AppUtils.createDefaultChannel(NotificationManager.IMPORTANCE_LOW, "DEF_CHANNEL_LOW"))
                createNotificationChannel(AppUtils.createDefaultChannel(NotificationManager.IMPORTANCE_LOW, "DEF_RESIDENT_PUSH").apply { setShowBadge(false) })
            }
        }

        // push targets setup
        AllPushManager.pushTargets.clear()

        // The list was just cleared, so each of the five messages appears once, and the stable
        // sort keeps this order among targets the comparator ranks equal.
        AllPushManager.addPushTarget(AdMsg())
        AllPushManager.addPushTarget(ReminderMsg())
        AllPushManager.addPushTarget(ThemeMsg())
        AllPushManager.addPushTarget(PlanMsg())
        AllPushManager.addPushTarget(VerseMsg())

        if (AllPushManager.pushTargets.size > 1) {
            AllPushManager.pushTargets.sortWith(SortComparator(0))
        }

        //init receiver
        val receiver = SystemEventReceiver(0)

        // `ContextCompat` needs an explicit export flag here. The receiver gets unlock
        // (`USER_PRESENT`) and screen-off broadcasts for as long as `Ktx.context` lives.
        ContextCompat.registerReceiver(Ktx.context, receiver, IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_OFF)
        }, ContextCompat.RECEIVER_EXPORTED)

        //pushLooper
        with(AllPushManager) {
            // A null, finished or cancelled job fails this check, so a running looper is never
            // replaced by a second one.
            if (pendingJob?.isActive != true) {
                pendingJob?.cancel(null)
                pendingJob = MainScope().launch {
                    while (isActive) {
                        // The wait is `pushIntervalMinutes` times `ONE_SECOND_MILLIS`, read anew
                        // on each pass. The first trigger comes one full wait after start, and a
                        // changed interval applies from the next pass.
                        delay(pushIntervalMinutes * TimeConstants.ONE_SECOND_MILLIS)
                        // Permission state is reported before each tick, then the tick tries the pushes.
                        NotifyUtils.requestNotificationPermission()
                        NotifyUtils.reportPermissionIfNeeded(Manifest.permission.SYSTEM_ALERT_WINDOW) {
                            EventLogger.logEventWithCode(4, "Overlay_Enabled", "1")
                        }
                        trigger(PushTriggerHolder(PushTriggerSource.LOOPER))
                    }
                }
            }
        }

        // A content reset (a ValueHolder without a module) refreshes the resident notification.
        MainScope().launch(Dispatchers.Main) {
            SharedViewModelStore.getEventViewModel()?.collectStickyEvent<ValueHolder>(ValueHolder::class.java.name, false) {
                if (it.value == null) AllPushManager.refreshResidentNotification(true)
            }
        }
    }

    /**
     * Neither `pendingJob` nor `triggerActive` is reset here, so the looper keeps running and a
     * later `initialize` call skips the local setup.
     */
    override fun onRelease() {
        AllPushManager.refreshScheduled = true
        FloatDialog.dismissCurrent()
    }
}
