/*
 * Timer task that reports playback progress to every registered player callback.
 * VideoPreparedListener schedules it every 250 ms. Each run also stores the VideoView position in
 * the host's position field, which pauseAd uses as the resume point.
 */
package ads.video;

import com.tradplus.ads.base.common.TPVideoAdPlayer;
import com.tradplus.ads.base.common.TPVideoProgressUpdate;

import java.util.Iterator;
import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final VideoViewAdPlayer host;

    public ProgressTimerTask(VideoViewAdPlayer videoViewAdPlayer) {
        this.host = videoViewAdPlayer;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        TPVideoProgressUpdate tPVideoProgressUpdate;
        VideoViewAdPlayer videoViewAdPlayer = this.host;
        // Before prepare, with a zero or negative duration, or when reading the position throws,
        // callbacks get VIDEO_TIME_NOT_READY instead of a position and duration pair. For example,
        // position 3000 with duration 15000 is sent as a real update.
        if (!videoViewAdPlayer.prepared || videoViewAdPlayer.duration <= 0) {
            tPVideoProgressUpdate = TPVideoProgressUpdate.VIDEO_TIME_NOT_READY;
        } else {
            try {
                videoViewAdPlayer.position = videoViewAdPlayer.videoView.getCurrentPosition();
                tPVideoProgressUpdate = new TPVideoProgressUpdate(videoViewAdPlayer.position, videoViewAdPlayer.duration);
            } catch (Throwable unused) {
                tPVideoProgressUpdate = TPVideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
        }
        // Iterate over a snapshot, since callbacks may be added or removed on the UI thread.
        Object[] snapshot = videoViewAdPlayer.callbacks.toArray();
        for (Object callback : snapshot) {
            // Null entries in the snapshot are skipped.
            if (callback != null) {
                ((TPVideoAdPlayer.TPVideoAdPlayerCallback) callback).onAdProgress(videoViewAdPlayer.mediaInfo, tPVideoProgressUpdate);
            }
        }
    }
}
