/*
 * Background task for one activity lifecycle change. It sends a new interact event unless the
 * activity's class name is already in the manager's active set, and on a start it tries the
 * AppsFlyer sign-up with the app context and the configured user id.
 */
package analytics2;

import android.content.Context;

import app.event.InteractReporter;

import java.util.concurrent.Callable;

public final class ActivityEventTask implements Callable {
    public final AnalyticsManager tracker;
    public final String className;
    public final Context appContext;
    public final int eventType;

    public ActivityEventTask(AnalyticsManager tracker, String className, Context appContext, int eventType) {
        this.tracker = tracker;
        this.className = className;
        this.appContext = appContext;
        this.eventType = eventType;
    }

    @Override
    public Object call() {
        AnalyticsManager tracker = this.tracker;
        if (!tracker.activeActivities.contains(className)) {
            tracker.sendEvent(InteractReporter.create());
        }
        // Type 1 is what ActivityTracker.onActivityStarted passes; stop passes 2 and destroy
        // passes 3.
        if (eventType == 1) {
            boolean done = AppsFlyerTracker.initialized;
            Context ctx = appContext;
            if (ctx != null) {
                EventConfig config = EventConfig.INSTANCE;
                AppsFlyerTracker.trackSignUp(ctx, config.getUserId());
            }
        }
        return null;
    }
}
