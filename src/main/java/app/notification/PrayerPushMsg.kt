package app.notification

import app.notification.style.PushStyle5
import app.notify.NotifyUtils
import app.notify.ResidentPrefs
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import notification.msg.BasePushMsg
import notification.msg.CommonPushMsg
import notification.msg.MediaPushMsg
import notification.msg.MsgData
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.PushType

/**
 * A daily prayer message (morning: ReminderMsg, night: ThemeMsg): once a day while isDue, as a
 * notification or, with the screen off or locked, as a lock-screen media card; the text is a verse's
 * prayer and reference under the given title. A tap opens today's verse.
 */
abstract class PrayerPushMsg(subId: Int, msgType: PushMsgType, private val titleId: Int) : BasePushMsg(subId, msgType) {

    protected abstract fun isDue(msOfDay: Long): Boolean

    /** "prayer (reference)" of the verse to send, or null when there is none. */
    protected abstract suspend fun prayerText(): String?

    suspend fun createMsgData(pushType: PushType, hostType: PushHostType): MsgData =
        MsgData(pushType, msgType, hostType, Ktx.app.getString(titleId), prayerText() ?: "", NotificationInitializer.moduleBinder.fetch(), createBundle())

    override val common: CommonPushMsg = object : CommonPushMsg() {
        override suspend fun shouldSend(now: Long, miniInterval: Long, isOpenTouch: Boolean, morningMediaOpen: Boolean, nightMediaOpen: Boolean, nightCardOpen: Boolean) = isDue(now)

        override suspend fun createData(isFloatWindow: Boolean) = createMsgData(pushType, PushHostType.SYS_COMMON)

        override fun buildRenderer(data: MsgData) = PushStyle5(
            data,
            R.layout.notification_style_5_small,
            R.layout.notification_style_5_large,
            R.layout.notification_style_5_small_12,
            R.layout.notification_style_5_large_12,
        )
    }

    override val media: MediaPushMsg = object : MediaPushMsg() {
        override suspend fun checkShow(msOfDay: Long, now: Long, overlayGranted: Boolean, notifyEnabled: Boolean, screenOff: Boolean, locked: Boolean) = isDue(msOfDay)

        override suspend fun loadMsgData(isFloatWindow: Boolean) = createMsgData(pushType, PushHostType.MEDIA)

        override fun buildPush(msg: MsgData): Any = msg.img
    }
}

/** Last time a message type went out, on any channel. */
internal fun lastSentTime(msgType: PushMsgType): Long = PushType.entries.maxOf { ResidentPrefs.getLastPushTime(msgType, it) }

/** Whether the time of day lies in the given hours (start inclusive, end exclusive). */
internal fun inHours(msOfDay: Long, start: Int, end: Int) = NotifyUtils.isInTimeWindow(start, end, msOfDay, false)
