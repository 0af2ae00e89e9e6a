/*
 * Records when the app last came to the foreground and passes that time to the web views of
 * registered view sessions. onStateChanged acts only on a false-to-true transition and only moves
 * foregroundSince forward. It pushes the time only when hasSessions is set, and it stores the new
 * state on every call.
 */
package app.foreground;

import java.util.Collections;
import java.util.Date;

import session.AdSession;
import time.Clock;
import webview.AdSessionWebView;

public final class ForegroundStateNotifier implements ActivityForegroundTracker.ForegroundListener {

    public static final ForegroundStateNotifier INSTANCE;

    public ActivityForegroundTracker lifecycleTracker;
    public Date foregroundSince;
    public boolean foreground;
    public Clock clock;
    public boolean hasSessions;

    @Override
    public final void onStateChanged(boolean isForeground) {
        if (!foreground && isForeground) {
            Date now = new Date();
            // Guards against a clock that reads earlier than the stored time, which would
            // otherwise move the timestamp backwards.
            if (foregroundSince == null || now.after(foregroundSince)) {
                foregroundSince = now;
                if (hasSessions) {
                    for (AdSession session : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewSessions)) {
                        AdSessionWebView webView = session.webView;
                        // Each web view gets its own copy, so none of them can alter the shared
                        // foregroundSince.
                        webView.updateForegroundDate(foregroundSince != null ? (Date) foregroundSince.clone() : null);
                    }
                }
            }
        }
        this.foreground = isForeground;
    }

    static {
        // Builds its own tracker and Clock; the static block does not set the tracker's listener.
        final ActivityForegroundTracker lifecycleTracker = new ActivityForegroundTracker();
        INSTANCE = new ForegroundStateNotifier();
        final ForegroundStateNotifier notifier = INSTANCE;
        notifier.clock = new Clock();
        notifier.lifecycleTracker = lifecycleTracker;
    }
}
