package playback;

import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

/**
 * Captures a listener, a string and two longs, then replays them with each event. a(Object) casts
 * the event to c_2 and calls e_2.a when kind is 0, or e_2.b for any other kind, always with the
 * arguments in the order listener, string, startMs, endMs, event. Because the fields are final,
 * every event gets the same captured values.
 */
public final class AnalyticsEventConsumer implements q_2 {
    public final long endMs;
    public final com.maticoo.sdk.video.exo.analytics.a_2 analyticsListener;
    public final int kind;
    public final String sessionId;
    public final long startMs;

    public AnalyticsEventConsumer(com.maticoo.sdk.video.exo.analytics.a_2 analyticsListener, String str, long startMs, long endMs, int kind) {
        this.kind = kind;
        this.analyticsListener = analyticsListener;
        this.sessionId = str;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                long end = this.endMs;
                e_2.a(this.analyticsListener, this.sessionId, this.startMs, end, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
                return;
            default:
                long endTime = this.endMs;
                e_2.b(this.analyticsListener, this.sessionId, this.startMs, endTime, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
                return;
        }
    }
}
