package playback;

import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

import java.util.List;

import z1.n_2;

import z3.e0_2;
import z3.h1_2;
import z3.j_2;
import z3.m1_2;
import z3.p_2;

/**
 * Each callback casts listener to a different type, so it must match the interface method that is
 * actually invoked.
 */
public final class RepeatModeAdapter implements q_2, e0_2.g_2, h1_2.c_2 {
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
    public final void b(m1_2 player, p_2.d_2 caller, List list) {
        player.u0(((h1_2) listener).K0(caller, player, repeatMode), list);
    }

    @Override
    public final void c(p_2.d_2 caller) {
        z3.m1_2 player = ((z3.e0_2) listener).g.s;
        int unusedValue = j_2.a;
        int mode = this.repeatMode;
        int playerRepeatMode = 2;
        // Mode mapping: -1 and 0 become 0, 1 stays 1, 2 and 3 become the default 2. Any other
        // value is logged and falls back to 0.
        if (mode != -1 && mode != 0) {
            if (mode == 1) {
                playerRepeatMode = 1;
            } else if (mode != 2 && mode != 3) {
                n_2.i("Unrecognized PlaybackStateCompat.RepeatMode: " + mode + " was converted to `Player.REPEAT_MODE_OFF`");
                playerRepeatMode = 0;
            }
        } else {
            playerRepeatMode = 0;
        }
        player.h(playerRepeatMode);
    }
}
