/*
 * Delayed continuation that sends an UpdateVersionReporter event when the app version changed.
 * Otherwise it sends one only when the stored OS version string differs from the current one.
 */
package analytics2;

import android.os.Build;
import android.text.TextUtils;

import app.device.MmkvStore;
import app.event.UpdateVersionReporter;

import bolts.Continuation;
import bolts.Task;

public final class SystemVersionCheck implements Continuation<Void, Object> {
    public final AnalyticsManager tracker;
    public final boolean checkVersionChanged;

    public SystemVersionCheck(AnalyticsManager tracker, boolean checkVersionChanged) {
        this.tracker = tracker;
        this.checkVersionChanged = checkVersionChanged;
    }

    @Override
    public Object then(Task<Void> scheduler) {
        AnalyticsManager tracker = this.tracker;
        tracker.getClass();
        if (!checkVersionChanged) {
            // The SDK level and release name are joined, so level 34 with release "14" gives
            // "3414". A first run stores it and sends nothing.
            String sysVer = Build.VERSION.SDK_INT + Build.VERSION.RELEASE;
            String key = "event_sys_last_version";
            String lastVer = MmkvStore.getString(key);
            if (TextUtils.isEmpty(lastVer)) {
                MmkvStore.putString(key, sysVer);
                return null;
            } else if (sysVer.equals(lastVer))
                return null;
            else {
                MmkvStore.putString(key, sysVer);
            }
        }
        UpdateVersionReporter version = new UpdateVersionReporter();
        tracker.sendEvent(version);
        return null;
    }
}
