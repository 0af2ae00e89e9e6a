/*
 * On playback completion, resets the host's resume point and reports onEnded with the current
 * media info to each registered callback.
 */
package ads.video;

import android.media.MediaPlayer;

import com.tradplus.ads.base.common.TPVideoAdPlayer;

import java.util.Iterator;

public final class VideoEndListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewAdPlayer host;

    public VideoEndListener(VideoViewAdPlayer videoViewAdPlayer) {
        this.host = videoViewAdPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoViewAdPlayer videoViewAdPlayer = this.host;
        // Without this reset, VideoPreparedListener would seek back to the old pause point on the
        // next prepare.
        videoViewAdPlayer.resumePosition = 0;
        Iterator it = videoViewAdPlayer.callbacks.iterator();
        while (it.hasNext()) {
            ((TPVideoAdPlayer.TPVideoAdPlayerCallback) it.next()).onEnded(videoViewAdPlayer.mediaInfo);
        }
    }
}
