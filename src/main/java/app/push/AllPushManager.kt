/*
 * Keeps the registry of push messages and decides when one of them is sent. It also decides,
 * separately, when the resident notification is refreshed. sendDuePushes walks the registered
 * messages in insertion order, maps each one to a channel and sends at most one: the first whose
 * interval has passed and whose checkShow agrees. It then writes the send time to Prefs. trigger
 * first refreshes the resident notification, then starts the background show coroutine unless the
 * previous one is still active.
 */
package app.push

import app.flags.FeatureSwitch
import app.notify.NotifyUtils
import app.notify.ResidentPrefs
import app.notify.ResidentPushHandler
import app.notify.ResidentPushViews
import app.util2.DateUtils
import app.util2.Prefs
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.notification.FloatDialog
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import notification.msg.BasePushMsg
import notification.msg.PushChannel
import notification.msg.PushType
import kotlin.math.abs
import kotlin.time.Duration.Companion.hours

object AllPushManager {

    /**
     * This state is shared with every ResidentPushHandler created below. Its morningOffset and
     * eveningOffset bound the window in which the resident notification is shown.
     */
    val state = ResidentPushViews()

    /**
     * Insertion order decides which message wins in sendDuePushes, because the loop stops at the
     * first send.
     */
    val pushTargets = ArrayList<BasePushMsg>()

    var triggerActive = false

    var pendingJob : Job? = null

    var refreshScheduled = false

    var triggerJob : Job? = null

    /**
     * Three hours expressed in minutes, which is 180.
     */
    val pushIntervalMinutes = 3.hours.inWholeMinutes

    val common by lazy { CommonPushManger() }

    val mediaPushManager by lazy { MediaPushManager() }

    /** A card is on screen, in the floating window or the full-screen activity. */
    val isPushShowing: Boolean get() = FloatDialog.currentPushId >= 0 || FsiNotificationActivity.currentPushId >= 0


    suspend fun <C : PushChannel> sendDuePushes(
        now: Long,

        msOfDay: Long,

        pushType: PushType,

        overlayGranted: Boolean,

        notifyEnabled: Boolean,

        screenOff: Boolean,

        locked: Boolean,

        channelFor: (BasePushMsg) -> C?,

        sendPush: suspend (C) -> Unit,

        ) {

        //发送不同的消息
        for(pushMsg in pushTargets){

            val channelCandidate: C = channelFor(pushMsg) ?: continue

            // The message argument is null, so this lookup is not keyed by the current message's
            // msgType.
            val lastPushTime = ResidentPrefs.getLastPushTime(null, pushType)

            // abs keeps the gap positive even if the stored time lies after now. For example, a
            // stored time of 1,000,000 and a now of 8,200,000 give 7,200,000, which passes an
            // intervalMs of 3,600,000.
            val sinceLastPush = abs(lastPushTime - now)

            //检查是否展示一个push
            val shouldShow = channelCandidate.checkShow(
                msOfDay,
                now,
                overlayGranted,
                notifyEnabled,
                screenOff,
                locked,
            )

            //距上次推送超过推送间隔并且需要展示，那么就要进行推送
            if (sinceLastPush > channelCandidate.intervalMs() && shouldShow) {

                sendPush(channelCandidate)

                // Two timestamps are written: one keyed by both message type and channel push
                // type, and one under a null key shared by every message type.
                Prefs.editor.putLong("KEY_LAST_PUSH_TIME_" + pushMsg.msgType + "_" + channelCandidate.pushType,
                    now).apply()

                Prefs.editor.putLong("KEY_LAST_PUSH_TIME_null_" + channelCandidate.pushType,
                    now).apply()

                // Returning here means a single call delivers at most one push.
                return
            }

        }
    }

    fun addPushTarget(msg : BasePushMsg){
        // The duplicate check relies on BasePushMsg equality, and a duplicate is silently ignored.
        if(pushTargets.contains(msg)){

        }else{
            pushTargets.add(msg)
        }
    }

    fun trigger(pushTrigger: PushTriggerHolder){

        // This refresh runs on every call, even when the launch below is skipped.
        refreshResidentNotification(false)

        // 上一次触发还在运行时不再重复触发
        triggerJob?.let {
            if(it.isActive) return
        }

        triggerJob =  GlobalScope.launch {
            // supervisorScope keeps one failing child of the show coroutine from cancelling its
            // siblings.
            supervisorScope { TryShowPushCoroutine().invoke(this) }
        }
    }

    fun refreshResidentNotification(forceRecreate: Boolean) {

        MainScope().launch {

            if(!FeatureSwitch.isEnabled(FeatureSwitch.useResident)){
                return@launch
            }

            val showResident = ResidentPushHandler(state)

            // A forced recreate bypasses both the time window and the two-hour throttle.
            if (forceRecreate) {
                showResident.handle()
                return@launch
            }

            val currentTimestamp = System.currentTimeMillis()
            val oneHour = TimeConstants.ONE_HOUR_MILLIS

            // 计算当前时间点的：时区偏移后，今天已过时长
            val currentDayElapsed = DateUtils.localMillisOfDay(currentTimestamp)
            // Adding 1 makes the window start strictly after morningOffset. With 08:00
            // (28,800,000) and 22:00 (79,200,000), noon (43,200,000) is accepted, but exactly
            // 08:00 or 22:00 is not.
            val afterMorning = state.morningOffset + 1L

            // 只在早晚推送时间之间，且距上次展示超过2小时时才展示
            if (currentDayElapsed < state.eveningOffset && afterMorning <= currentDayElapsed) {
                // This limits resident shows to one per two ONE_HOUR_MILLIS.
                if (abs(ResidentPrefs.lastResidentShowTime - System.currentTimeMillis()) > 2 * oneHour) {
                    showResident.handle()
                }
            }
        }
    }

}
