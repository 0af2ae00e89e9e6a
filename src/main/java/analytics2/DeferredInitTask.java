/*
 * Callable that tries the AppsFlyer sign-up with the given context and id. When sendEvent is true,
 * it also sends a new interact event through the manager.
 */
package analytics2;

import android.content.Context;

import app.event.InteractReporter;

import java.util.concurrent.Callable;

public final class DeferredInitTask implements Callable {
    public final AnalyticsManager tracker;
    public final Context context;
    public final String gameId;
    public final boolean sendEvent;

    public DeferredInitTask(AnalyticsManager tracker, Context context, String gameId, boolean sendEvent) {
        this.tracker = tracker;
        this.context = context;
        this.gameId = gameId;
        this.sendEvent = sendEvent;
    }

    @Override
    public Object call() {
        AnalyticsManager tracker = this.tracker;
        tracker.getClass();
        // trackSignUp returns early unless AppsFlyer is initialized and a device id exists, so
        // this may log nothing.
        AppsFlyerTracker.trackSignUp(context, gameId);
        if (sendEvent) {
            InteractReporter interactReporter = InteractReporter.create();
            tracker.sendEvent(interactReporter);
        }
        return null;
    }
}
