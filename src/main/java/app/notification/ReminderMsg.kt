package app.notification

import app.core.StringIds
import app.util2.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import common.AlarmDialogCallback
import notification.msg.PushMsgType

/**
 * 通知：早祷提醒. Once a day from the reminder time chosen in the settings (07:00 when none) until
 * noon, as a notification or, with the screen off or locked, as a lock-screen media card. A tap
 * opens today's verse.
 */
class ReminderMsg : PrayerPushMsg(1, PushMsgType.MORNING_PRAY, StringIds.push_verse_spend_time_god) {

    // Not once Amen was said today by day (the host's isDaytime).
    override fun isDue(msOfDay: Long): Boolean {
        val minute = AlarmDialogCallback.reminderMinuteOfDay.takeIf { it >= 0 } ?: (7 * 60)
        return msOfDay >= minute * TimeConstants.ONE_MINUTE_MILLIS && msOfDay < 12 * TimeConstants.ONE_HOUR_MILLIS &&
            !TimeUtils.isToday(lastSentTime(msgType)) && !NotificationInitializer.moduleBinder.isDaytime()
    }

    override suspend fun prayerText() = (ResDB.getInstance() as ResDB_Impl).verseDayDao.value.getFallbackVerse()?.let { "${it.gPrayer()} (${it.gReference()})" }
}
