/*
 * Callable that records a session start (type 1) or a pause (any other type) and sends the
 * matching SessionEvent. It keeps session state in AccountAuthActivity storage and in
 * SessionEvent's static realtime marks, so starts and pauses must alternate for the durations to
 * add up. The Context argument is not kept.
 */
package app.event;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Callable;

import analytics2.AnalyticsManager;
import app.account.AccountAuthActivity;

public final class SessionTimer implements Callable {

    public final int sessionType;

    public SessionTimer(Context context, int sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public Object call() {
        int sessionType = this.sessionType;
        long now = System.currentTimeMillis();
        long nowMs = SystemClock.elapsedRealtime();
        if (1 == sessionType) {
            long endMs = AccountAuthActivity.getLong("key_sub_end_time", -1L);
            if (-1L == endMs) {
                SessionEvent.startNewSession(now, nowMs);
            } else {
                long lastMs = SessionEvent.lastPauseRealtime;
                // When a pause was seen in this process, the gap since it is measured in elapsed
                // realtime; otherwise it is wall-clock time against the stored end time. A gap
                // over 1,800,000 ms (30 minutes), in either direction, starts a new session.
                long deltaMs = lastMs != -1L ? nowMs - lastMs : now - endMs;
                if (Math.abs(deltaMs) > 1800000L) {
                    SessionEvent.startNewSession(now, nowMs);
                } else {
                    long sessionId = AccountAuthActivity.getLong("key_session_id", -1L);
                    if (-1L == sessionId) {
                        SessionEvent.startNewSession(now, nowMs);
                    } else {
                        // Resuming within 30 minutes keeps the session id and opens a new
                        // sub-session with id now + 1.
                        AccountAuthActivity.remove("key_sub_end_time");
                        SessionEvent.lastPauseRealtime = -1L;
                        SessionEvent.subStartRealtime = nowMs;
                        long subSessionId = now + 1L;
                        AccountAuthActivity.putLong(subSessionId, "key_sub_session_id");
                        long subStartId = subSessionId;
                        AnalyticsManager.instance.sendEvent(new SessionEvent(1, sessionId, 0L, subStartId, 0L));
                    }
                }
            }
        } else {
            AccountAuthActivity.putLong(now, "key_sub_end_time");
            SessionEvent.lastPauseRealtime = nowMs;
            long sessionId = AccountAuthActivity.getLong("key_session_id", -1L);
            long subSessionId = AccountAuthActivity.getLong("key_sub_session_id", -1L);
            long startMs = SessionEvent.subStartRealtime;
            SessionEvent.subStartRealtime = -1L;
            // Without a stored session or sub-session id, the measured start is dropped. A
            // placeholder pause is sent instead, with 1 ms durations and ids taken from now.
            if (-1L == sessionId || -1L == subSessionId) {
                startMs = -1L;
            }

            if (startMs == -1L) {
                AccountAuthActivity.putLong(1L, "key_session_duration");
                AnalyticsManager.instance.sendEvent(new SessionEvent(2, now, 1L, 1 + now, 1L));
            } else {
                // Example: a sub-session started at realtime 5,000 and paused at 65,000 lasts
                // 60,000 ms; with 120,000 ms already stored, the session total becomes 180,000 ms.
                // A non-positive delta is raised to 1 ms.
                long durationMs = nowMs - startMs;
                if (durationMs <= 0L) {
                    durationMs = 1L;
                }
                long totalDurationMs = durationMs + AccountAuthActivity.getLong("key_session_duration", 0L);
                AccountAuthActivity.putLong(totalDurationMs, "key_session_duration");
                AnalyticsManager.instance.sendEvent(new SessionEvent(2, sessionId, totalDurationMs, subSessionId, durationMs));
            }
        }
        return null;
    }
}
