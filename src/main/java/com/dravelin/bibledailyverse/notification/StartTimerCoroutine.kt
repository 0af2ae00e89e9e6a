/*
 * Runs inside a float dialog's timerJob. After 500 ms it logs the real show once per process and
 * records when a morning-pray card showed. It then closes the dialog after one more minute.
 */
package com.dravelin.bibledailyverse.notification

import app.core.AnalyticsTracker
import app.notify.NotifyUtils
import app.notify.ResidentPrefs
import app.util2.TimeConstants
import kotlinx.coroutines.delay
import notification.msg.PushMsgType

class StartTimerCoroutine(private val dialog: FloatDialog) {

    suspend fun start() {
        delay(500L)

        if (!FloatDialog.realShowReported) {
            AnalyticsTracker.logEventWithSubId("push_float_real_show",dialog.message.pushMsgType.ordinal.toString())
            FloatDialog.realShowReported = true
        }

        when(dialog.message.pushMsgType){
            PushMsgType.MORNING_PRAY->{
                ResidentPrefs.lastMorningPrayFloatShowTime = System.currentTimeMillis()
            }

            else -> {}
        }

        // These conditions are checked only once. If any is false, this run never auto-closes the
        // dialog, and cancelling timerJob stops the pending minute.
        if(NotifyUtils.isScreenOn() && NotifyUtils.isDeviceUnlocked() && dialog.isShowing) {
            delay(TimeConstants.ONE_MINUTE_MILLIS)
            AnalyticsTracker.logEventWithSubId("push_float_timeout_close",dialog.message.pushMsgType.ordinal.toString())
            dialog.dismissWithAnimation()
        }
    }

}
