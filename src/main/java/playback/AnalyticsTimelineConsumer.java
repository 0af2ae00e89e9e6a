package playback;

import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.source.k_2;
import com.maticoo.sdk.video.exo.source.p_2;
import com.maticoo.sdk.video.exo.util.q_2;

/**
 * Captures a listener, a source and a timeline, then replays them with each event. a(Object) casts
 * the event to c_2 and calls e_2.a when kind is 0, or e_2.c for any other kind, always in the
 * order listener, source, timeline, event. The constructor also takes source before timeline; the
 * different field order does not affect the call.
 */
public final class AnalyticsTimelineConsumer implements q_2 {
    public final int kind;
    public final com.maticoo.sdk.video.exo.analytics.a_2 analyticsListener;
    public final p_2 timeline;
    public final k_2 source;

    public AnalyticsTimelineConsumer(com.maticoo.sdk.video.exo.analytics.a_2 analyticsListener, k_2 source, p_2 timeline, int kind) {
        this.kind = kind;
        this.analyticsListener = analyticsListener;
        this.source = source;
        this.timeline = timeline;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                p_2 currentTimeline = this.timeline;
                e_2.a(this.analyticsListener, this.source, currentTimeline, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
                return;
            default:
                p_2 eventTimeline = this.timeline;
                e_2.c(this.analyticsListener, this.source, eventTimeline, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
                return;
        }
    }
}
