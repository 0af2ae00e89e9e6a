/*
 * Handles an incoming FCM broadcast by logging whether the device was locked and the screen off,
 * posting an `AdEvent` on the shared event view model, and then asking `AllPushManager` to try its
 * pushes with FCM as the source. The `context` and `intent` are not read.
 */
package com.dravelin.bibledailyverse.notification.fcm

import analytics.FcmReceiveEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.AdEvent
import app.core.AnalyticsTracker
import app.notify.NotifyUtils
import app.push.AllPushManager
import app.push.PushTriggerHolder
import app.push.PushTriggerSource
import event.EventMode as AppConfig
import viewmodel.SharedViewModelStore

class FcmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both values are negated, so true means locked and off respectively. The bundle carries
        // them along with the event name and the current time.
        val isScreenLocked = !NotifyUtils.isDeviceUnlocked()
        val isScreenOff = !NotifyUtils.isScreenOn()

        val fcmEvent = FcmReceiveEvent(isScreenLocked, isScreenOff)

        val bundle = Bundle()
        val eventName = fcmEvent.eventName
        bundle.putString("event", eventName)
        bundle.putBoolean("is_screen_locked", fcmEvent.isScreenLocked)
        bundle.putBoolean("is_screen_off", fcmEvent.isScreenOff)
        bundle.putLong("timestamp", System.currentTimeMillis())
        AnalyticsTracker.logEventWithBundle(fcmEvent, eventName, bundle)

        val config = AppConfig.Common
        val adEvent = AdEvent()
        // With no event view model the `AdEvent` is skipped, but the push trigger below still
        // runs.
        SharedViewModelStore.getEventViewModel()?.apply {
            if (config.isLatest) {
                postStickyEvent(config.isSticky, AdEvent::class.java.name, adEvent)
            } else {
                postEvent(config.isSticky, AdEvent::class.java.name, adEvent)
            }
        }

        AllPushManager.trigger(PushTriggerHolder(PushTriggerSource.FCM))
    }
}
