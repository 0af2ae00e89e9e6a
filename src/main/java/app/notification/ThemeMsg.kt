package app.notification

import app.core.StringIds
import com.blankj.utilcode.util.TimeUtils
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import notification.msg.PushMsgType

/**
 * 通知：晚祷. Once a day between 20:00 and 23:00, as a notification or, with the screen off or
 * locked, as a lock-screen media card. A tap opens today's verse.
 */
class ThemeMsg : PrayerPushMsg(2, PushMsgType.NIGHT_PRAY, StringIds.push_night_new_title) {

    // Not once Amen was said tonight (the host's isReady).
    override fun isDue(msOfDay: Long) = inHours(msOfDay, 20, 23) && !TimeUtils.isToday(lastSentTime(msgType)) && !NotificationInitializer.moduleBinder.isReady()

    override suspend fun prayerText() = (ResDB.getInstance() as ResDB_Impl).verseNightDao.value.queryRandom()?.let { "${it.gPrayer()} (${it.gReference()})" }
}
