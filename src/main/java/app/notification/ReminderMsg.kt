package app.notification

import app.core.StringIds
import app.notification.style.PushStyle5
import app.notify.NotifyUtils
import app.notify.ResidentPrefs
import app.util2.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import common.AlarmDialogCallback
import notification.msg.BasePushMsg
import notification.msg.CommonPushMsg
import notification.msg.MediaPushMsg
import notification.msg.MsgData
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.PushType

/**
 * 通知：早祷提醒. Once a day from the reminder time chosen in the settings (07:00 when none) until
 * noon, as a notification or, with the screen off or locked, as a lock-screen media card. A tap
 * opens today's verse.
 */
class ReminderMsg : BasePushMsg(1, PushMsgType.MORNING_PRAY) {

    // Not once Amen was said today by day (the host's isDaytime).
    private fun isDue(msOfDay: Long): Boolean {
        val minute = AlarmDialogCallback.reminderMinuteOfDay.takeIf { it >= 0 } ?: (7 * 60)
        return msOfDay >= minute * TimeConstants.ONE_MINUTE_MILLIS && msOfDay < 12 * TimeConstants.ONE_HOUR_MILLIS &&
            !TimeUtils.isToday(lastSentTime(msgType)) && !NotificationInitializer.moduleBinder.isDaytime()
    }

    suspend fun createMsgData(pushType: PushType, hostType: PushHostType): MsgData {
        val verse = (ResDB.getInstance() as ResDB_Impl).verseDayDao.value.getFallbackVerse()
        val content = verse?.let { "${it.gPrayer()} (${it.gReference()})" } ?: ""
        return MsgData(pushType, msgType, hostType, Ktx.app.getString(StringIds.push_verse_spend_time_god), content, NotificationInitializer.moduleBinder.fetch(), createBundle())
    }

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
