package app.notification

import app.core.StringIds
import app.notification.style.PushStyle5
import com.blankj.utilcode.util.TimeUtils
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import notification.msg.BasePushMsg
import notification.msg.CommonPushMsg
import notification.msg.MediaPushMsg
import notification.msg.MsgData
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.PushType

/**
 * 通知：晚祷. Once a day between 20:00 and 23:00, as a notification or, with the screen off or
 * locked, as a lock-screen media card. A tap opens today's verse.
 */
class ThemeMsg : BasePushMsg(2, PushMsgType.NIGHT_PRAY) {

    // Not once Amen was said tonight (the host's isReady).
    private fun isDue(msOfDay: Long) = inHours(msOfDay, 20, 23) && !TimeUtils.isToday(lastSentTime(msgType)) && !NotificationInitializer.moduleBinder.isReady()

    suspend fun createMsgData(pushType: PushType, hostType: PushHostType): MsgData {
        val verse = (ResDB.getInstance() as ResDB_Impl).verseNightDao.value.queryRandom()
        val content = verse?.let { "${it.gPrayer()} (${it.gReference()})" } ?: ""
        return MsgData(pushType, msgType, hostType, Ktx.app.getString(StringIds.push_night_new_title), content, NotificationInitializer.moduleBinder.fetch(), createBundle())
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
