/*
 * Lifecycle callbacks that AnalyticsManager.init registers on the Application. Each start, stop
 * and destroy is forwarded to AnalyticsManager.reportActivity. A started-activity counter and the
 * paused flag decide foreground and background changes. A start of a class not in the active set,
 * with no foreground period open, runs a SessionTimer of type 1. The last stop while paused runs
 * one of type 2. foregroundReported pairs the two, so type-1 and type-2 timers alternate.
 */
package analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.device.AppInfo;
import app.event.SessionTimer;

import app.random.RandomSource;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker instance = new ActivityTracker();

    /**
     * Number of started activities that are not yet stopped.
     */
    public int startedCount = 0;
    public boolean paused = true;
    public boolean foregroundReported = false;

    @Override public void onActivityCreated(Activity a, Bundle b) {}

    @Override
    public void onActivityDestroyed(Activity a) {
        AnalyticsManager.instance.reportActivity(a, 3);
    }

    @Override public void onActivityPaused(Activity a) { paused = true; }
    @Override public void onActivityResumed(Activity a) { paused = false; }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle o) {}

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        AnalyticsManager tracker = AnalyticsManager.instance;
        tracker.reportActivity(activity, 1);
        String cls = null;
        try { cls = activity.getClass().getName(); } catch (Throwable ignored) {}
        if (!tracker.activeActivities.contains(cls)) {
            boolean wasForeground = foregroundReported;
            // Set before the check, so further starts in the same foreground period send no second
            // session timer.
            foregroundReported = true;
            if (!wasForeground) {
                Context ctx = AppInfo.getAppContext(activity);
                RandomSource.execute(new SessionTimer(ctx, 1));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Keeps the count from going negative if a stop arrives without a counted start.
        if (startedCount < 0) startedCount = 0;
        AnalyticsManager.instance.reportActivity(activity, 2);
        // Background is declared only when no activity is started, a foreground period is open,
        // and the last pause/resume seen was a pause.
        if (startedCount == 0 && foregroundReported && paused) {
            foregroundReported = false;
            Context ctx = AppInfo.getAppContext(activity);
            RandomSource.execute(new SessionTimer(ctx, 2));
        }
    }
}
