/*
 * Follows whether the app is in the foreground through activity lifecycle callbacks.
 * onActivityStarted marks it foreground. onActivityStopped keeps it foreground only if this
 * process has IMPORTANCE_FOREGROUND or hasFocusedWindow returns true. Every change updates the
 * foreground field, but onVisibilityChanged and then the listener run only while enabled is set.
 * Subclasses fill in the two hooks, which do nothing here.
 */
package app.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public boolean enabled;
    public boolean foreground;

    public ForegroundListener listener;

    /**
     * Consulted by onActivityStopped; this default of false means only the process importance
     * decides.
     */
    public boolean hasFocusedWindow() {
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only a background-to-foreground transition acts, so starting further activities while
        // already foreground notifies nobody.
        if (!foreground) {
            foreground = true;
            if (enabled) {
                onVisibilityChanged(true);
                if (listener != null) {
                    listener.onStateChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo my_process = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(my_process);
        boolean hasPriority = my_process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // a focused ad view still counts as foreground
        boolean result = hasPriority || hasFocusedWindow();
        // The state is stored even while disabled, so setting enabled later does not replay
        // changes that already happened.
        if (foreground != result) {
            foreground = result;
            if (enabled) {
                onVisibilityChanged(result);
                if (listener != null) {
                    listener.onStateChanged(result);
                }
            }
        }
    }

    public interface ForegroundListener {
        void onStateChanged(boolean foreground);
    }

    public void onVisibilityChanged(boolean isShow) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
