/*
 * Loads the resident notification data off the main thread and binds it into an expanded and a
 * collapsed RemoteViews through ResidentPushViews. It then posts the notification and logs a show
 * event. The notification ID is fixed, so each call replaces the previous resident notification
 * rather than adding another.
 */
package app.notify

import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.AnalyticsTracker
import app.core.ColorRes
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 常驻通知处理器。
 *
 * 加载常驻通知数据并构建 RemoteViews（大视图 + 小视图），
 * 然后发送常驻通知。
 *
 * @property manager 通知视图绑定器，用于绑定视图数据与点击 PendingIntent
 */
class ResidentPushHandler(private val manager: ResidentPushViews) {

    /**
     * 获取常驻通知数据并发送常驻通知。
     *
     * 同时记录最后显示时间。
     */
    suspend fun handle() {
        val data = withContext(Dispatchers.IO) {
            // The cast throws ClassCastException if the binder returns anything other than a
            // ResidentInfo.
            NotificationInitializer.moduleBinder.save() as ResidentInfo
        }

        // The show time is saved before the views are built, so it is kept even if a later step
        // throws.
        ResidentPrefs.lastResidentShowTime = System.currentTimeMillis()

        val ctx = Ktx.application
        val bigView = RemoteViews(ctx.packageName, LayoutRes.notification_resident)
        val smallView = RemoteViews(ctx.packageName, LayoutRes.notification_resident_small)
        manager.bindViews(ctx, bigView, data)
        manager.bindViews(ctx, smallView, data)

        // Below API 31 the expanded layout is also used as the collapsed view; from 31 on, the
        // separate small layout is used.
        val builder = NotificationCompat.Builder(ctx, "DEF_RESIDENT_PUSH")
            .setColor(ContextCompat.getColor(ctx, ColorRes.notification_icon_color))
            .setSmallIcon(DrawableRes.ic_notification)
            .setAutoCancel(false)
            .setCustomBigContentView(bigView)
            .setCustomContentView(if (Build.VERSION.SDK_INT < 31) bigView else smallView)
            .build()

        NotifyUtils.getStore().notify(10000000, builder)
        AnalyticsTracker.logEvent2("push_resident_show")
    }
}
