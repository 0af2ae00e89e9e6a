/*
 * Builds the daily verse push through the common path only. shouldSend allows a push in a 10 to 18
 * window when more than three hours separate miniInterval and the stored value for this type. It
 * also allows one in an 18 to 20 window when more than one hour does. createData then loads one
 * verse from the resource database on the IO dispatcher, and buildRenderer wraps the result in
 * PushStyle5 with four layouts.
 */
package app.notification

import app.util2.TimeConstants
import app.notification.style.PushStyle5
import app.notify.NotifyUtils
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification.msg.BasePushMsg
import notification.msg.CommonPushMsg
import notification.msg.MsgData
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.PushType
import kotlin.math.abs

/**
 * 通知：每日金句
 */
class VerseMsg : BasePushMsg(
    5,
    PushMsgType.VERSE) {

    override val common: CommonPushMsg = object : CommonPushMsg() {

        override suspend fun shouldSend(now: Long, miniInterval: Long, isOpenTouch: Boolean, morningMediaOpen: Boolean, nightMediaOpen: Boolean, nightCardOpen: Boolean): Boolean {
            // Only now and miniInterval matter; the other flags are ignored. For example, a gap of
            // two hours fails the first branch but passes the second if now is in the 18 to 20
            // window.
            return if ( NotifyUtils.isInTimeWindow(10, 18, now, false) &&
                (abs(miniInterval - resolveId(msgType)) > TimeConstants.ONE_HOUR_MILLIS*3) ) {
                true
            } else if ( NotifyUtils.isInTimeWindow(18, 20, now, true) &&
                (abs(miniInterval - resolveId(msgType)) > TimeConstants.ONE_HOUR_MILLIS)) {
                true
            } else false
        }

        // 创建消息
        override suspend fun createData(isFloatWindow: Boolean) : MsgData {
            // isFloatWindow is ignored, so the host is always the system notification.
            val hostType = PushHostType.SYS_COMMON
            return withContext(Dispatchers.IO) {
                createMsgData(pushType, hostType)
            }
        }

        // 创建样式
        override fun buildRenderer(data: MsgData) : PushStyle5 {
            // Passes a small and a large layout, plus a second pair with the _12 suffix.
            return PushStyle5(
                data,
                R.layout.notification_style_5_small,
                R.layout.notification_style_5_large,
                R.layout.notification_style_5_small_12,
                R.layout.notification_style_5_large_12,
            )
        }

    }

    /** A push verse (ResDB PushVerseResEntity: citation and prayer) with today's image; a tap opens its landing page. */
    suspend fun createMsgData(pushType: PushType, hostType: PushHostType): MsgData {
        // The cast to ResDB_Impl is what exposes pushVerseDao; the image comes from
        // moduleBinder.fetch(), not from the verse.
        val verse = (ResDB.getInstance() as ResDB_Impl).pushVerseDao.value.queryPaged()
        val bundle = createBundle().apply {
            putString("push_verse_citation", verse.citation)
            putString("push_verse_prayer", verse.prayer)
        }
        return MsgData(pushType, msgType, hostType, verse.citation, verse.prayer, NotificationInitializer.moduleBinder.fetch(), bundle)
    }

    /** Today's verse: text, reference and image. */
    class Simple(val content: String, val title: String, val image: Any)

    /** A Bible verse with its reference and place. */
    class Detailed(val content: String, val range: String, val image: Any, val bookNumber: Int, val chapterNumber: Int, val verseNumber: Int)
}
