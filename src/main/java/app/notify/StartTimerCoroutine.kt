/*
 * Runs the timer of the full-screen notification as a suspend block. After 800 ms it goes on only
 * if the screen is on and unlocked. It logs the show event once per activity and stamps the last
 * show time for quiz and morning-prayer messages. After one more minute it logs a timeout and
 * closes the page.
 */
package app.notify

import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import app.core.AnalyticsTracker
import app.util2.TimeConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import notification.msg.PushMsgType

class StartTimerCoroutine(private val activity: FsiNotificationActivity): suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    // 等待 800 毫秒
    delay(800)

    // 屏幕未亮或未解锁时不再继续
    if (!NotifyUtils.isScreenOn||!NotifyUtils.isDeviceUnlocked) return

    // 检查上报标记，避免重复上报
    if (!activity.hasReported) {
        // The sub id is the message type's ordinal as text, or null when no message is pending.
        AnalyticsTracker.logEventWithSubId("push_activity_real_show",FsiNotificationActivity.pendingMessage?.pushMsgType?.ordinal?.toString())
        activity.hasReported = true
    }

    // 按消息类型记录上次展示的时间戳
    when(FsiNotificationActivity.pendingMessage?.pushMsgType){
        PushMsgType.QUIZ-> ResidentPrefs.lastQuizFsiShowTime = System.currentTimeMillis()
        PushMsgType.MORNING_PRAY-> ResidentPrefs.lastMorningPrayFsiShowTime = System.currentTimeMillis()
        else->{}
    }

    // The delay can be cancelled. If the scope is cancelled during the wait, neither the timeout
    // event nor the dismissal happens.
    delay(TimeConstants.ONE_MINUTE_MILLIS) // 倒计时自动关闭（Timeout）

    AnalyticsTracker.logEventWithSubId("push_activity_timeout_close",FsiNotificationActivity.pendingMessage?.pushMsgType?.ordinal?.toString())
    // 重置当前推送 ID 并关闭页面
    FsiNotificationActivity.currentPushId = -1
    activity.dismissWithAnimation()
}}
