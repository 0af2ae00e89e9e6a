/*
 * Pairs a stored object with an int and uses them in three ways. It forwards both to e_2.d with an
 * analytics event. It inserts media items at an index that the session stub corrects from the int.
 * It maps a legacy repeat mode to a player repeat mode. The stored object must be a different type
 * for each entry point, so an instance only works through the interface that matches what it
 * holds.
 */
package playback;

import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

import java.util.List;

import androidx.media3.common.util.Log;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionLegacyStub;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;

public final class RepeatModeAdapter implements q_2, MediaSessionLegacyStub.SessionTask, MediaSessionStub.MediaItemPlayerTask {
    public final Object listener;
    public final int repeatMode;

    public RepeatModeAdapter(Object obj, int repeatMode) {
        this.listener = obj;
        this.repeatMode = repeatMode;
    }

    @Override
    public final void a(Object obj) {
        e_2.d((com.maticoo.sdk.video.exo.analytics.a_2) listener, repeatMode, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
    }

    @Override
    public final void run(PlayerWrapper player, MediaSession.ControllerInfo caller, List list) {
        // Here the int serves as the requested insert position: maybeCorrectMediaItemIndex adjusts
        // it for the caller and player, and the list is added at the result.
        player.addMediaItems(((MediaSessionStub) listener).maybeCorrectMediaItemIndex(caller, player, repeatMode), list);
    }

    @Override
    public final void run(MediaSession.ControllerInfo caller) {
        PlayerWrapper player = ((MediaSessionLegacyStub) listener).sessionImpl.getPlayerWrapper();
        int mode = this.repeatMode;
        // Mapping: -1 and 0 give 0 (off); 1 gives 1; 2 and 3 keep this default of 2; any other
        // value logs a warning and gives 0. For example, 3 becomes 2 and 7 becomes 0.
        int playerRepeatMode = 2;
        if (mode != -1 && mode != 0) {
            if (mode == 1) {
                playerRepeatMode = 1;
            } else if (mode != 2 && mode != 3) {
                Log.w("LegacyConversions", "Unrecognized PlaybackStateCompat.RepeatMode: " + mode + " was converted to `Player.REPEAT_MODE_OFF`");
                playerRepeatMode = 0;
            }
        } else {
            playerRepeatMode = 0;
        }
        player.setRepeatMode(playerRepeatMode);
    }
}
