/*
 * Builds a custom-layout notification from a message and a layout source, then posts it.
 * createNotificationWithHeadUp takes its channel and priority from NotifyUtils.useLowChannel, sets
 * a click intent and, when asked, a full-screen intent, and picks which custom views to attach by
 * API level. show builds the notification on the caller's dispatcher. Then, on Main, it cancels
 * whatever is posted under the message's code, waits 200 ms, posts under that same code and logs
 * an event. The full-screen path hands the message and view factory over through fields on
 * FsiNotificationActivity, so those fields keep whatever the latest full-screen call set.
 */
package app.push

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.ColorRes
import app.core.EventLogger
import app.notify.DrawableRes
import app.notification.style.BaseNotificationLayout
import app.notify.NotifyUtils
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import notification.msg.MsgData

class CommonPushManger {

    suspend fun createNotificationWithHeadUp(
        context: Context,
        msgData: MsgData,
        styleInflater: BaseNotificationLayout,
        fullScreen: Boolean): Notification {
        //构造推送view
        val logoView = BaseNotificationLayout.createLogoView(styleInflater)
        val headerView = BaseNotificationLayout.createHeaderView(styleInflater)
        val collapsedView = BaseNotificationLayout.createCompactView(styleInflater)
        val expandedView = BaseNotificationLayout.createExpandedView(styleInflater)



        // The channel id and the priority each call useLowChannel() on their own; a low channel
        // goes with PRIORITY_LOW, otherwise PRIORITY_MAX is used.
        val builder = NotificationCompat.Builder(
            context,
            if (NotifyUtils.useLowChannel()) "DEF_CHANNEL_LOW" else "DEF_CHANNEL_HEIGHT"
        ).apply {
            setPriority(if (NotifyUtils.useLowChannel()) {
                NotificationCompat.PRIORITY_LOW
            } else {
                NotificationCompat.PRIORITY_MAX
            })
            setColor(ContextCompat.getColor(context, ColorRes.notification_icon_color))
            setSmallIcon(DrawableRes.ic_notification)
            setAutoCancel(true)
            // The group key carries the current time in milliseconds, so notifications built in
            // different milliseconds never share a group.
            setGroup("push_"+System.currentTimeMillis())
            setContentText(msgData.title)

            // 支持全屏通知
            if (fullScreen) {
                // When fullScreen is true and getCustomView() returns null, this throws before
                // either FsiNotificationActivity field is assigned.
                val floatStyleInflater = styleInflater.getCustomView()!!
                val intent = Intent(context, FsiNotificationActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                FsiNotificationActivity.pendingMessage = msgData
                FsiNotificationActivity.pushViewFactory = floatStyleInflater
                val promoteIntent = NotifyUtils.buildPendingIntent(context, msgData, intent, null)
                setFullScreenIntent(promoteIntent, true)
            }

            //点击通知
            val contentIntent = NotifyUtils.buildPendingIntent(context, msgData, null, null)
            setContentIntent(contentIntent)
        }

        // On API 31 and up with a non-null collapsed view, that view is both the heads-up and the
        // normal content, and the expanded view is the big content. On API 30, or when
        // collapsedView is null, the logo and header views are used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && collapsedView != null) {
            builder.setCustomHeadsUpContentView(collapsedView)
            builder.setCustomContentView(collapsedView)
            builder.setCustomBigContentView(expandedView)
        } else {
            builder.setCustomContentView(logoView)
            builder.setCustomBigContentView(headerView)
        }


        return builder.build()
    }

    @SuppressLint("MissingPermission")
    suspend fun show(context: Context, msgData: MsgData, styleInflater: BaseNotificationLayout, fullScreen: Boolean) {
        val notification = createNotificationWithHeadUp(context, msgData, styleInflater, fullScreen)
        withContext(Dispatchers.Main) {
            // 先取消同id的旧通知，稍等后再展示
            val code = msgData.toCode()
            NotifyUtils.getStore().cancel(code)
            // delay suspends without blocking the main thread; the event is logged, with the code
            // as text, only after notify returns.
            delay(200)
            NotifyUtils.getStore().notify(code, notification)
            EventLogger.logEventWithCode(4, "Sum_Push_Show_PNNkY", code.toString())
        }
    }

}
