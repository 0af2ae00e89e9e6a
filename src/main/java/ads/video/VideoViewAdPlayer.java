/*
 * Adapts an Android VideoView to TradPlus's TPVideoAdPlayer interface. loadAd records the media
 * info, and playAd sets the URI and wires the prepared, error and completion listeners. Those
 * listeners and ProgressTimerTask write back duration, prepared, position and resumePosition.
 * pauseAd keeps the last position for the next prepare, while stopAd clears the prepared flag;
 * both cancel the progress timer.
 */
package ads.video;

import android.net.Uri;
import android.widget.VideoView;

import com.tradplus.ads.base.bean.TPAdMediaInfo;
import com.tradplus.ads.base.common.TPVideoAdPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

public final class VideoViewAdPlayer implements TPVideoAdPlayer {
    /**
     * Duplicates are allowed and receive each event once per registration; removeCallback removes
     * only the first match.
     */
    public final ArrayList callbacks = new ArrayList();
    public int duration;
    public TPAdMediaInfo mediaInfo;
    /**
     * Always true from the constructor, so VideoPreparedListener mutes every prepared player.
     */
    public final boolean muted;
    public boolean prepared;
    /**
     * Written only by ProgressTimerTask after prepare; pauseAd narrows it to int for
     * resumePosition.
     */
    public long position;
    public Timer progressTimer;
    public int resumePosition;
    public final VideoView videoView;

    public VideoViewAdPlayer(VideoView videoView) {
        this.videoView = videoView;
        this.muted = true;
        this.resumePosition = 0;
        this.prepared = false;
    }

    @Override // com.tradplus.ads.base.common.TPVideoAdPlayer
    public final void addCallback(TPVideoAdPlayer.TPVideoAdPlayerCallback tPVideoAdPlayerCallback) {
        this.callbacks.add(tPVideoAdPlayerCallback);
    }

    @Override // com.tradplus.ads.base.common.TPVideoAdPlayer
    public final void loadAd(TPAdMediaInfo tPAdMediaInfo, Object obj) {
        this.mediaInfo = tPAdMediaInfo;
        this.prepared = false;
    }

    @Override // com.tradplus.ads.base.common.TPVideoAdPlayer
    public final void pauseAd(TPAdMediaInfo tPAdMediaInfo) {
        // Only a prepared player has a fresh position; for example, position 4200 becomes
        // resumePosition 4200.
        if (this.prepared) {
            this.resumePosition = (int) this.position;
        }
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
            this.progressTimer = null;
        }
        // onPause goes out only when the player was prepared.
        if (this.prepared) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((TPVideoAdPlayer.TPVideoAdPlayerCallback) it.next()).onPause(tPAdMediaInfo);
            }
        }
        this.videoView.pause();
    }

    @Override // com.tradplus.ads.base.common.TPVideoAdPlayer
    public final void playAd(TPAdMediaInfo tPAdMediaInfo) {
        VideoView videoView = this.videoView;
        videoView.setVideoURI(Uri.parse(tPAdMediaInfo.getUrl()));
        VideoEndListener videoEndListener = new VideoEndListener(this);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // prepared stays true across pauseAd but is reset by loadAd and stopAd, so onResume is
        // sent only when resuming an already prepared video.
        if (this.prepared) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((TPVideoAdPlayer.TPVideoAdPlayerCallback) it.next()).onResume(tPAdMediaInfo);
            }
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog and does
        // not call the completion listener.
        videoView.setOnErrorListener((mp, what, extra) -> {
            Iterator errIt = this.callbacks.iterator();
            while (errIt.hasNext()) {
                ((TPVideoAdPlayer.TPVideoAdPlayerCallback) errIt.next()).onError(tPAdMediaInfo);
            }
            return true;
        });
        // This is the listener the view calls on completion; it resets resumePosition and reports
        // onEnded.
        videoView.setOnCompletionListener(videoEndListener);
    }

    @Override // com.tradplus.ads.base.common.TPVideoAdPlayer
    public final void release() {
    }

    @Override // com.tradplus.ads.base.common.TPVideoAdPlayer
    public final void removeCallback(TPVideoAdPlayer.TPVideoAdPlayerCallback tPVideoAdPlayerCallback) {
        this.callbacks.remove(tPVideoAdPlayerCallback);
    }

    @Override // com.tradplus.ads.base.common.TPVideoAdPlayer
    public final void stopAd(TPAdMediaInfo tPAdMediaInfo) {
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
            this.progressTimer = null;
        }
        this.videoView.stopPlayback();
        // Once prepared is cleared, the next playAd sends no onResume and progress reads report
        // not ready until prepare runs again.
        this.prepared = false;
    }
}
