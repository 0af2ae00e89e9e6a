/*
 * Forwards completion to each registered callback as onContentComplete, leaving resumePosition
 * unchanged. It walks the host's live list, so adding or removing a callback during the call makes
 * ArrayList's iterator throw.
 */
package ads.video;

import android.media.MediaPlayer;

import com.tradplus.ads.base.common.TPVideoAdPlayer;

import java.util.Iterator;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewAdPlayer host;

    public VideoCompletionListener(VideoViewAdPlayer videoViewAdPlayer) {
        this.host = videoViewAdPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Iterator it = this.host.callbacks.iterator();
        while (it.hasNext()) {
            ((TPVideoAdPlayer.TPVideoAdPlayerCallback) it.next()).onContentComplete();
        }
    }
}
