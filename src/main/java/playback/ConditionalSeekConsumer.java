package playback;

import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

import ta.s0_2;
import ta.x_2;

import z3.h1_2;
import z3.p_2;
import z3.t_2;

public final class ConditionalSeekConsumer implements q_2, h1_2.e_2 {
    public final boolean remainingEmpty;
    public final Object listener;
    public final int kind;

    public ConditionalSeekConsumer(int kind, Object obj, boolean remainingEmpty) {
        this.kind = kind;
        this.listener = obj;
        this.remainingEmpty = remainingEmpty;
    }

    /**
     * Here listener is cast to a_2, while i() casts it to w1.p_2 or s0_2, depending on kind.
     */
    @Override
    public final void a(Object obj) {
        e_2.b((com.maticoo.sdk.video.exo.analytics.a_2) listener, remainingEmpty, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
    }

    @Override
    public final Object i(t_2 service, p_2.d_2 caller, int i) {
        int index;
        long position;
        // Kind 1 converts listener from w1.p_2 into an s0_2 through x_2.q. Every other kind
        // expects listener to be an s0_2 already.
        switch (kind) {
            case 1:
                s0_2 items = x_2.q((w1.p_2) listener);
                // When remainingEmpty is set, index is -1 and position is -9223372036854775807
                // (Long.MIN_VALUE + 1), and the player is not queried.
                if (remainingEmpty) {
                    index = -1;
                } else {
                    index = service.s.y0();
                }
                if (remainingEmpty) {
                    position = -9223372036854775807L;
                } else {
                    position = service.s.K0();
                }
                return service.q(caller, items, index, position);
            default:
                if (remainingEmpty) {
                    index = -1;
                } else {
                    index = service.s.y0();
                }
                if (remainingEmpty) {
                    position = -9223372036854775807L;
                } else {
                    position = service.s.K0();
                }
                return service.q(caller, (s0_2) listener, index, position);
        }
    }
}
