package playback;

import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

/**
 * Holds an analytics listener and a kind; a(Object) casts the event to c_2 and passes it with the
 * listener to e_2.d when kind is 0, or to e_2.e for any other kind, and a non-c_2 event throws
 * ClassCastException.
 */
public final class AnalyticsEventAction implements q_2 {
    public final com.maticoo.sdk.video.exo.analytics.a_2 analyticsListener;
    public final int kind;

    public AnalyticsEventAction(com.maticoo.sdk.video.exo.analytics.a_2 analyticsListener, int kind) {
        this.kind = kind;
        this.analyticsListener = analyticsListener;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                e_2.d(this.analyticsListener, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
                return;
            default:
                e_2.e(this.analyticsListener, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
                return;
        }
    }
}
