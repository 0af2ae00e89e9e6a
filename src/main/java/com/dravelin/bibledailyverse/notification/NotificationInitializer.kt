package com.dravelin.bibledailyverse.notification

import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.core.AppPrefs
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
import app.push.DbQueryFunction
import app.push.ObservePushContinuation
import app.push.SortComparator
import app.push.TimeLooperContinuation
import app.support.ChannelFactory
import app.support.ChannelSettings
import app.support.ChannelSetup
import app.support.ChannelUtils
import app.ui2.AdTimeoutHelper
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.notification.fcm.FcmService
import eventbus.AppConfig
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import resource.ObserveEventContinuation
import resource.ResourceHandler

/**
 * Holds the data-source bundle built once, on first access of lazyInstance, from a fresh
 * PushDataSource, PushDao, AppLogger and ContentSubscriber.
 */
object NotificationInitializer : ModuleBinder<SuspendDataSource>() {
    @JvmField
    val lazyInstance = lazy {
        SuspendDataSource(
            PushDataSource(), PushDao(ConfigSource()), AppLogger, ContentSubscriber()
        )
    }

    @JvmStatic
    fun onInitialize() {
        // FCM setup
        if (!FcmService.started) {
            // The flag is set before the upload and the observer launch, so repeat calls start
            // neither a second time.
            FcmService.started = true
            FcmService.uploadTokenIfNeed()
            // observe events on the main thread
            MainScope().launch(
                Dispatchers.Main,
                block = ObserveEventContinuation(AppConfig.Common, ResourceHandler(0), null)
            )
        }

        // Local push setup
        if (AllPushManager.triggerActive)
            // A second call stops here, so channels, push targets, the receiver and the looper are
            // set up only once.
            return

        // Local push waits until a first-open time above zero is recorded; triggerActive is still
        // false, so a later call can retry.
        if (AppPrefs.getFirstOpenTime2() <= 0) {
            return
        }

        AllPushManager.triggerActive = true

        // channel setup
        if (Build.VERSION.SDK_INT >= 26) {
            NotifyUtils.getNotificationManager().run {
                AppUtils.prepareChannel()
                val channelHigh = AppUtils.createDefaultChannel2(
                    NotificationManager.IMPORTANCE_HIGH, "DEF_CHANNEL_HEIGHT"
                )
                ChannelSettings.applyTo(channelHigh)
                ChannelSetup.setup(channelHigh)
                createNotificationChannel(channelHigh)

                AppUtils.prepareChannel()
                val channelLow = AppUtils.createDefaultChannel2(
                    NotificationManager.IMPORTANCE_LOW, "DEF_CHANNEL_LOW"
                )
                ChannelSettings.applyTo(channelLow)
                ChannelSetup.setup(channelLow)
                createNotificationChannel(channelLow)
            }
        }

        with(AllPushManager.state) {
            if (Build.VERSION.SDK_INT >= 26) {
                val manager = lazyValue.value
                AppUtils.prepareChannel()
                val tempChannel = ChannelFactory.createChannel()
                ChannelSetup.setup(tempChannel)
                ChannelUtils.configure(tempChannel)
                manager.createNotificationChannel(tempChannel)
            }
        }

        // push targets setup
        AllPushManager.pushTargets.clear()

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

        // Listens for unlock (user present) and screen-off broadcasts.
        ContextCompat.registerReceiver(Ktx.context, receiver, IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_OFF)
        }, 2)

        //pushLooper
        with(AllPushManager) {
            // A new looper starts only when none is active; a finished or cancelled job is
            // replaced.
            if (pendingJob?.isActive != true) {
                pendingJob?.cancel(null)
                pendingJob = AdTimeoutHelper.launchTimer(
                    MainScope(),
                    null,
                    pushIntervalMinutes * TimeConstants.ONE_SECOND_MILLIS,
                    TimeLooperContinuation(2, null)
                )
            }
        }

        MainScope().launch(
            Dispatchers.Main,
            block = ObservePushContinuation(AppConfig.Common, DbQueryFunction(0), null)
        )
    }

    /**
     * Flags a refresh and dismisses any dialog currently shown.
     */
    override fun onRelease() {
        AllPushManager.refreshScheduled = true
        FloatDialog.instance.run {
            FloatDialog.dismissCurrent()
        }
    }
}
