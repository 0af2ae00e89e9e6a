/*
 * One class serves four callback interfaces, and the meaning of first and second depends on which
 * one is invoked, so each caller must build it with the matching pair or the casts throw. a
 * forwards to one of two e_2 functions by type, and run removes a queue item by media id from a
 * legacy session's player. invoke hands a playback event to a listener, and onComplete launches
 * the in-app review once review info is ready.
 */
package app.rating

import analytics.PlaybackListener
import android.text.TextUtils
import androidx.datastore.preferences.protobuf.h_2
import androidx.fragment.app.FragmentActivity
import androidx.media3.session.legacy.MediaDescriptionCompat
import app.core.EventLogger
import callbacks.CompleteCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.maticoo.sdk.video.exo.u0_2
import com.maticoo.sdk.video.exo.util.q_2
import com.maticoo.sdk.video.exo.video.y_2
import mediacommon.ListenerGroup
import mediacommon.MediaLog
import session.LegacySessionStub
import session.SessionCore
import source.LoadData
import timeline.MediaTimeline

/**
 * Shared callback; [type] selects the variant used by [a], the other callbacks ignore it.
 */
class CallbackDispatcher(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : OnCompleteListener<ReviewInfo>, ListenerGroup.Event, q_2, LegacySessionStub.ControllerTask {

    override fun a(value: Any?) {
        when (type) {
            // Type 2 expects second to be y_2; every other type expects u0_2.
            2 -> com.maticoo.sdk.video.exo.analytics.e_2.a(
                first as com.maticoo.sdk.video.exo.analytics.a_2,
                second as y_2,
                value as com.maticoo.sdk.video.exo.analytics.c_2,
            )
            else -> com.maticoo.sdk.video.exo.analytics.e_2.b(
                first as com.maticoo.sdk.video.exo.analytics.a_2,
                second as u0_2,
                value as com.maticoo.sdk.video.exo.analytics.c_2,
            )
        }
    }

    override fun run(controller: SessionCore.ControllerInfo) {
        val stub = first as LegacySessionStub
        val mediaId = (second as MediaDescriptionCompat).mediaId
        // A null or empty id only logs a warning, and nothing is removed.
        if (TextUtils.isEmpty(mediaId)) {
            MediaLog.warn("onRemoveQueueItem(): Media ID shouldn't be null")
        } else {
            val player = stub.sessionImpl.player
            // Without command 17 the timeline is not scanned, so the method falls through to the
            // warning below.
            if (player.isCommandAvailable(17)) {
                val timeline = player.getCurrentTimeline()
                val window = MediaTimeline.Window()
                var i = 0
                while (i < timeline.getWindowCount()) {
                    // Only the first window whose media id matches is removed; if none matches,
                    // the method returns silently.
                    if (TextUtils.equals(timeline.getWindow(i, window, 0L).mediaItem.mediaId, mediaId)) {
                        player.removeMediaItem(i)
                        return
                    }
                    i++
                }
                return
            }
            MediaLog.warn("Can't remove item by ID without COMMAND_GET_TIMELINE being available")
        }
    }

    override fun invoke(listener: Any?) {
        (listener as PlaybackListener).onPlaybackEvent(first as PlaybackListener.EventInfo, second as LoadData)
    }

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful && task.result != null) {
            val result = task.result
            // first must be the ReviewManager and second the activity that hosts the review flow.
            val launchTask = (first as ReviewManager).launchReviewFlow(second as FragmentActivity, result)
            launchTask.addOnCompleteListener(CompleteCallback(8))
                .addOnFailureListener { EventLogger.logRateJumpFail(it.message ?: "rate fail unknown reason"); AmenScopeHolder.release() }
                .addOnCanceledListener(h_2(12))
        } else {
            // Failures without a message are logged with the fixed fallback text.
            val message = task.exception?.message ?: "rate fail unknown reason"
            EventLogger.logRateJumpFail(message)
            RatingHelper.onReviewFlowFailed()
        }
    }
}
