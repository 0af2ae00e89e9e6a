package com.dravelin.bibledailyverse

import android.content.Intent
import app.push.AllPushManager
import com.dravelin.bibledailyverse.app.core.UserPresentEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.SharedViewModelStore

/** Unlocking the phone tries the pushes (and tells the app); the screen going off clears the refresh flag. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify", "com.dravelin.bibledailyverse.app.core"]) // the app's clock is the test's; a sandbox of its own
class SystemEventsTest {
    @Test
    fun unlockTriggersAndScreenOffClears() {
        PushHost.start(hour = 15)
        var present = false
        MainScope().launch {
            SharedViewModelStore.getEventViewModel()!!.collectStickyEvent<UserPresentEvent>(UserPresentEvent::class.java.name, false) { present = true }
        }
        AppHost.idle() // the listener is on
        AppHost.app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        val citations = PushHost.verseCitations
        PushHost.waitFor { present && PushHost.shown.any { PushHost.text(it) in citations } }
        assertTrue(present)
        assertTrue(PushHost.shown.any { PushHost.text(it) in citations })

        AllPushManager.refreshScheduled = true
        AppHost.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        PushHost.run(1)
        assertFalse(AllPushManager.refreshScheduled)
    }
}
