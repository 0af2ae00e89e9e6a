/*
 * Posts an ongoing, media-style push notification for one message. show() loads the large image
 * and builds the pending intents on the caller's dispatcher. It then switches to the main thread,
 * cancels any notification with the same id, waits 200 ms, builds the notification and posts it.
 * The id comes from msgData.toCode() and is also the pending intents' request code. Post times are
 * kept per id in postedTimes, and the latest one in ResidentPrefs.
 */
package app.push

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import android.support.v4.media.session.MediaSessionCompat
import app.core.EventLogger
import app.notify.NotifyUtils
import app.notify.ResidentPrefs
import app.util2.ImgUtils
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import notification.msg.MediaPushMsg
import notification.msg.MediaPushMsg.PendingAction
import notification.msg.MsgData
import notification.msg.PushHostType

class MediaPushManager {
    /**
     * Created on first use and then reused, so every notification from this instance shares one
     * session token.
     */
    private val mediaSessionLazy = lazy { MediaSessionCompat(Ktx.app, "push_media") }
    /**
     * Maps notification id to post time in milliseconds; a repost overwrites the time but keeps
     * the id's original insertion position.
     */
    val postedTimes = LinkedHashMap<Int, Long>()


    @SuppressLint("MissingPermission")
    suspend fun show(context: Context, msgData: MsgData, msg: MediaPushMsg) {
        val id = msgData.toCode()
        val pushDetails = mutableListOf<PendingAction>(
            PendingAction(
                R.drawable.push_details,
                NotifyUtils.buildPendingIntent(Ktx.app, msgData, NotifyUtils.buildIntent(Ktx.app, msgData, id).apply {
                    // Only the detail action's intent carries this extra; the content intent built
                    // below does not.
                    putExtra("push_host_type", PushHostType.MEDIA)
                }, id),
            )
        )
        // Holds 0 through size minus 1; with the single detail action this is [0], so that action
        // also shows in the compact view.
        val pausedActionIndices = IntArray(pushDetails.size) { it }
        val bitmap = ImgUtils.loadBitmap(
            context,
            msg.buildPush(msgData)
        )
        val contentPendingIntent =
            NotifyUtils.buildPendingIntent(
                context, msgData,
                NotifyUtils.buildIntent(context, msgData, id), id
            )
        val oldNotify = NotifyUtils.getStore()
        withContext(Dispatchers.Main) {
            // 先取消同 id 的旧通知, 稍等后再重新发送
            NotifyUtils.getStore().cancel(id)
            delay(200L)
            // useLowChannel is read again for the priority, which pairs the low channel with
            // PRIORITY_LOW and the high one with PRIORITY_MAX.
            val channelId = if (NotifyUtils.useLowChannel()) {
                "DEF_CHANNEL_LOW"
            } else {
                "DEF_CHANNEL_HEIGHT"
            }
            val builder = NotificationCompat.Builder(context, channelId).apply {
                setPriority(
                    if (NotifyUtils.useLowChannel()) {
                        NotificationCompat.PRIORITY_LOW
                    } else {
                        NotificationCompat.PRIORITY_MAX
                    }
                )
                setContentTitle(msgData.title)
                setContentText(msgData.content)
                pushDetails.forEach {
                    // Each action gets an empty title, so only its icon shows.
                    addAction(it.actionId, "", it.pendingIntent)
                }
                setColor(ContextCompat.getColor(context, R.color.notification_icon_color))
                setSmallIcon(R.drawable.ic_notification)
                setLargeIcon(bitmap)
                // Ongoing, so the user cannot swipe it away.
                setOngoing(true)
                setContentIntent(contentPendingIntent)
                setStyle(
                    MediaStyle()
                        .setMediaSession(mediaSessionLazy.value.sessionToken)
                        .setShowActionsInCompactView(*pausedActionIndices)
                )

            }
            val notification = builder.build()
            postedTimes[id] = System.currentTimeMillis()
            ResidentPrefs.mediaPushTime = System.currentTimeMillis()
            oldNotify.notify(id, notification)
            EventLogger.logEventWithCode(4, "Sum_Push_Show_PNNkY", id.toString())

        }
    }
}
