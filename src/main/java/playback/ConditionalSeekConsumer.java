/*
 * Serves two callers with one stored object and one flag. As an analytics callback, it forwards
 * the flag and the event to e_2.b. As a session task, it replaces the session's media items
 * through onSetMediaItemsOnHandler. When the flag is true, it passes the unset index -1 and the
 * unset time Long.MIN_VALUE + 1. Otherwise it reads the player wrapper's current index and
 * position at the moment run executes.
 */
package playback;

import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

import com.google.common.collect.ImmutableList;

public final class ConditionalSeekConsumer implements q_2, MediaSessionStub.SessionTask {
    /**
     * True makes run pass unset index and position instead of the player's current ones; a(Object)
     * forwards it unchanged.
     */
    public final boolean remainingEmpty;
    public final Object listener;
    public final int kind;

    public ConditionalSeekConsumer(int kind, Object obj, boolean remainingEmpty) {
        this.kind = kind;
        this.listener = obj;
        this.remainingEmpty = remainingEmpty;
    }

    /**
     * Here listener is cast to a_2, while run() casts it to MediaItem or ImmutableList, depending on
     * kind.
     */
    @Override
    public final void a(Object obj) {
        e_2.b((com.maticoo.sdk.video.exo.analytics.a_2) listener, remainingEmpty, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
    }

    @Override
    public final Object run(MediaSessionImpl service, MediaSession.ControllerInfo caller, int i) {
        int index;
        long position;
        // Kind 1 wraps the MediaItem listener in an ImmutableList. Every other kind expects
        // listener to be an ImmutableList already.
        switch (kind) {
            case 1:
                // Guava's ImmutableList.of rejects null, so a null listener throws
                // NullPointerException here.
                ImmutableList<MediaItem> items = ImmutableList.of((MediaItem) listener);
                if (remainingEmpty) {
                    index = -1;
                } else {
                    // The player is queried only when the flag is false, and only at run time, so
                    // the values reflect the player when the task executes rather than when it was
                    // built.
                    index = service.getPlayerWrapper().getCurrentMediaItemIndex();
                }
                if (remainingEmpty) {
                    position = -9223372036854775807L;
                } else {
                    position = service.getPlayerWrapper().getCurrentPosition();
                }
                return service.onSetMediaItemsOnHandler(caller, items, index, position);
            default:
                if (remainingEmpty) {
                    index = -1;
                } else {
                    index = service.getPlayerWrapper().getCurrentMediaItemIndex();
                }
                if (remainingEmpty) {
                    position = -9223372036854775807L;
                } else {
                    position = service.getPlayerWrapper().getCurrentPosition();
                }
                return service.onSetMediaItemsOnHandler(caller, (ImmutableList<MediaItem>) listener, index, position);
        }
    }
}
