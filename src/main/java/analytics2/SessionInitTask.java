/*
 * Runs when device ids arrive after AnalyticsManager.init. It sends an install event and compares
 * the app version with the stored event_last_version. On a change it clears the current user's
 * interact and launch times. It sends a pending interact event and a launch event, then starts
 * AppsFlyer. About 1.5 s later SystemVersionCheck runs on the UI thread with the version-change
 * flag.
 */
package analytics2;

import android.content.Context;
import android.text.TextUtils;

import app.device.AppInfo;
import app.device.DeviceIdProvider;
import app.device.MmkvStore;
import app.event.InstallReporter;
import app.event.InteractReporter;
import app.event.LaunchReporter;

import app.account.AccountAuthActivity;

import app.random.RandomSource;

import bolts.Task;

/**
 * 事件SDK初始化回调
 */
public final class SessionInitTask implements DeviceIdProvider.IdListener {
    public final AnalyticsManager tracker;

    public SessionInitTask(AnalyticsManager tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onIds(DeviceIdProvider.DeviceIds ids) {
        AnalyticsManager tracker = this.tracker;
        tracker.sendEvent(new InstallReporter());
        Context context = tracker.appContext;
        String host = RandomSource.host;
        String versionCode = String.valueOf(AppInfo.getVersionCode(context));
        String key = "event_last_version";
        String lastVer = MmkvStore.getString(key);
        // A first run only stores the version. It counts as changed only when a different version
        // was stored; for example, stored "41" and current "42" stores "42" and sets isChanged.
        boolean isChanged = false;
        if (TextUtils.isEmpty(lastVer)) {
            MmkvStore.putString(key, versionCode);
        } else if (!versionCode.equals(lastVer)) {
            MmkvStore.putString(key, versionCode);
            isChanged = true;
        }
        if (isChanged) {
            boolean v = InteractReporter.missingDeviceId;
            EventConfig config = EventConfig.INSTANCE;
            String interactKey = "event_interact_time_l_" + config.getUserId();
            // Both keys include the user id, so only the current user's stored times are removed.
            AccountAuthActivity.remove(interactKey);
            int p = LaunchReporter.randomOffset;
            String launchKey = "event_launch_time_" + config.getUserId();
            AccountAuthActivity.remove(launchKey);
        }
        // The flag is cleared before sending, so the pending interact event goes out once.
        if (InteractReporter.missingDeviceId) {
            InteractReporter.missingDeviceId = false;
            InteractReporter interactReporter = InteractReporter.create();
            tracker.sendEvent(interactReporter);
        }
        int launchU = LaunchReporter.randomOffset;
        LaunchReporter launchReporter;
        // sendEvent ignores null, so no launch event is sent when initialized is true.
        if (AnalyticsManager.initialized) {
            launchReporter = null;
        } else {
            launchReporter = new LaunchReporter();
        }
        tracker.sendEvent(launchReporter);
        Context context2 = tracker.appContext;
        EventConfig config2 = EventConfig.INSTANCE;
        // Same lazy game-id and app-id load as AnalyticsManager.init.
        if (config2.gameId == null) {
            String string = MmkvStore.getString("event_game_id");
            config2.gameId = string;
        }
        String language = config2.gameId;
        if (config2.appId == 0) {
            int i;
            if (!TextUtils.isEmpty("event_app_id")) {
                try {
                    i = MmkvStore.getMmkv().decodeInt("event_app_id", 0);
                } catch (Throwable th) {
                    i = 0;
                }
            } else {
                i = 0;
            }
            config2.appId = i;
        }
        AppsFlyerTracker.initAppsFlyer(context2, config2.appId, language);
        // The delay and UI_THREAD_EXECUTOR make SystemVersionCheck run later on the main thread,
        // after this callback has returned.
        Task<Void> r = Task.delay(1500L);
        SystemVersionCheck szVar = new SystemVersionCheck(tracker, isChanged);
        r.continueWith(szVar, Task.UI_THREAD_EXECUTOR);
    }
}
