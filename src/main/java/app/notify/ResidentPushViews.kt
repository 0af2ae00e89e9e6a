/*
 * Fills the resident notification layouts and gives each of their three tap areas its own
 * PendingIntent to the main activity. bindViews runs once per layout, and each run calls
 * createPendingIntent for sections 3, 2 and 1. The request codes and explicit intents match
 * between runs, and FLAG_UPDATE_CURRENT is set, so the second run returns the same three intents
 * instead of new ones.
 */
package app.notify

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.core.StringIds
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import kotlin.random.Random
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.PushType

/**
 * 常驻通知的 RemoteViews 绑定管理器。
 *
 * 提供 3 个 Section 的 PendingIntent，
 * 以及大/小两套 RemoteViews 的数据绑定。
 */
class ResidentPushViews {

    val lazyValue = lazy { NotifyUtils.getStore() }
    /**
     * Five hours minus a random amount below ten minutes, fixed when the instance is created. A
     * draw of 3 minutes gives 4 h 57 min, so the value lies in (4 h 50 min, 5 h].
     */
    val morningOffset: Long = 5 * TimeConstants.ONE_HOUR_MILLIS - Random.nextLong(10 * TimeConstants.ONE_MINUTE_MILLIS)
    /**
     * Same scheme around 22 hours, so the value lies in (21 h 50 min, 22 h].
     */
    val eveningOffset: Long = 22 * TimeConstants.ONE_HOUR_MILLIS - Random.nextLong(10 * TimeConstants.ONE_MINUTE_MILLIS)

    /**
     * 创建指向 [MainActivity] 的 PendingIntent。
     *
     * 不同 Section（天数/状态/祈祷）通过附加参数区分，
     * 每个 Section 使用独立的 RequestCode 确保 PendingIntent 唯一。
     *
     * @param ctx 上下文
     * @param section 点击目标：1=祈祷, 2=状态, 3=天数
     * @return 构建好的 PendingIntent
     */
    fun createPendingIntent(ctx: Application, section: Int): PendingIntent {
        NotificationInitializer.moduleBinder
        val intent = Intent().setClassName(ctx, NotifyUtils.MAIN_ACTIVITY).apply {
            // The nested bundle carries the section index and is built with the app class loader,
            // which is used to unparcel its contents.
            putExtra("push_other_params", Bundle(Ktx.application.classLoader).apply {
                putInt("push_resident_index", section)
            })
            putExtra("push_host_type", PushHostType.RESIDENT)
            putExtra("push_msg_type", PushMsgType.RESIDENT)
            putExtra("push_type", PushType.RESIDENT)
            // This push_id matches the notification ID that ResidentPushHandler posts under.
            putExtra("push_id", 10000000)
        }
        // 每个 Section 使用独立的 RequestCode，防止 PendingIntent 合并
        return PendingIntent.getActivity(
            ctx,
            section + 10000000,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * 绑定大/小 RemoteViews 的数据。
     *
     * 设置天数、状态与祈祷的显示内容及红点，
     * 并为 3 个 Section 绑定点击 PendingIntent。
     *
     * @param ctx       上下文
     * @param remoteView 目标 RemoteViews 实例
     * @param data      常驻通知数据
     */
    fun bindViews(ctx: Application, remoteView: RemoteViews, data: ResidentInfo) {
        // Each red dot stays VISIBLE until its item has been clicked today, then becomes
        // INVISIBLE, which hides it but keeps its space in the layout.
        val hasClickedToday = if (data.isTodayClickedDay) View.INVISIBLE else View.VISIBLE
        val hasClickedPrayer = if (data.isTodayClickedAmend) View.INVISIBLE else View.VISIBLE
        // If there is no current mood, a default icon and a prompt string are shown instead.
        val moodIcon = data.curMoodRes ?: DrawableRes.svg_add_to_wish_green

        remoteView.setViewVisibility(IdRes.iv_red_dot_day, hasClickedToday)
        remoteView.setTextViewText(IdRes.tv_day, data.installDay.toString())
        remoteView.setTextViewText(IdRes.tv_pray, ctx.getString(StringIds.push_pray_now))
        remoteView.setTextViewText(IdRes.tv_pray_title, ctx.getString(StringIds.push_days_with_god))
        remoteView.setImageViewResource(IdRes.iv_status_icon, moodIcon)
        remoteView.setTextViewText(IdRes.tv_status, data.curMoodText ?: ctx.getString(StringIds.push_talk_to_god))
        remoteView.setViewVisibility(IdRes.iv_red_dot_pray, hasClickedPrayer)
        // The day area is section 3, status is 2 and pray is 1, giving request codes 10000003,
        // 10000002 and 10000001.
        remoteView.setOnClickPendingIntent(IdRes.fl_day, createPendingIntent(ctx, 3))
        remoteView.setOnClickPendingIntent(IdRes.ll_status, createPendingIntent(ctx, 2))
        remoteView.setOnClickPendingIntent(IdRes.ll_pray, createPendingIntent(ctx, 1))
    }
}
