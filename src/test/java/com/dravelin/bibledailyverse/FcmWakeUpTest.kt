package com.dravelin.bibledailyverse

import android.content.Intent
import app.core.AdEvent
import com.dravelin.bibledailyverse.notification.fcm.FcmReceiver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.SharedViewModelStore

/** An FCM message wakes the app: the ad layer is told (AdEvent) and the due pushes (a push verse) go out at once. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify", "com.dravelin.bibledailyverse.notification.fcm"]) // the app's clock is the test's; a sandbox of its own
class FcmWakeUpTest {
    @Test
    fun fcmBroadcastTriggersPushes() {
        PushHost.start(hour = 14)
        var adEvent = false
        MainScope().launch {
            SharedViewModelStore.getEventViewModel()!!.collectStickyEvent<AdEvent>(AdEvent::class.java.name, false) { adEvent = true }
        }
        AppHost.idle() // the listener is on
        FcmReceiver().onReceive(AppHost.app, Intent("com.google.android.c2dm.intent.RECEIVE"))
        val citations = PushHost.verseCitations
        PushHost.waitFor { adEvent && PushHost.shown.any { PushHost.text(it) in citations } }
        assertTrue(adEvent)
        assertTrue(PushHost.shown.any { PushHost.text(it) in citations })
    }
}
