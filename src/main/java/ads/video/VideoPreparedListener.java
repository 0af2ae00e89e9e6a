/*
 * Runs once the VideoView's media is ready. It stores the duration, marks the host prepared,
 * restores the resume point, mutes if set, starts playback and starts the progress timer.
 */
package ads.video;

import android.media.MediaPlayer;

import java.util.Timer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewAdPlayer host;

    public VideoPreparedListener(VideoViewAdPlayer videoViewAdPlayer) {
        this.host = videoViewAdPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoViewAdPlayer videoViewAdPlayer = this.host;
        int duration = mediaPlayer.getDuration();
        videoViewAdPlayer.duration = duration;
        videoViewAdPlayer.prepared = true;
        int i2 = videoViewAdPlayer.resumePosition;
        // Zero means start from the beginning; pausing at 4200 ms stores 4200, and the next
        // prepare seeks there.
        if (i2 > 0) {
            mediaPlayer.seekTo(i2);
        }
        if (videoViewAdPlayer.muted) {
            mediaPlayer.setVolume(0.0f, 0.0f);
        }
        mediaPlayer.start();
        // A timer is created only when none exists, so repeated prepares do not stack tasks;
        // pauseAd and stopAd cancel and clear it.
        if (videoViewAdPlayer.progressTimer == null) {
            videoViewAdPlayer.progressTimer = new Timer();
            videoViewAdPlayer.progressTimer.schedule(new ProgressTimerTask(videoViewAdPlayer), 250L, 250L);
        }
    }
}
