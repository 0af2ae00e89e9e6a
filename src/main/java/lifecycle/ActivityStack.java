package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import java.lang.ref.WeakReference;

/**
 * Whether the app is in the foreground and which activity is on top, for the ad SDK (loads put
 * off, ads not shown in the background, full-screen ads shown over the top activity), and the last
 * ad click.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    public static final class Holder {
        public static final ActivityStack INSTANCE = new ActivityStack();
    }

    public volatile boolean foreground;
    /** The last ad click (AdEventReporter.reportAdClick). */
    public long lastClickTime;
    public String lastClickScene;
    public OptAdInfoInner lastClickAdInfo;
    public OptAdInfoInner.WrappedInstance lastClickInstance;
    public String lastClickPlacementId;
    private int started;
    private WeakReference<Activity> top = new WeakReference<>(null);
    private boolean registered;

    /** Starts following the activities of the app; later calls do nothing. */
    public synchronized void register(Application application) {
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getTopActivity() {
        return top.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        foreground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
        foreground = started > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}
