/*
 * Reports an interact_launch event at most once every four hours per user, and adds a launch event
 * when the calendar day changed within that window. canSend builds a per-user key, checks it
 * against the shared activeKeys set and the last stored send time, and claims the key; prepare or
 * onSuccess release it. onSuccess stores the send time under that key and, when a LaunchReporter
 * was created, under the launch key as well.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import analytics2.AnalyticsManager;
import analytics2.EventConfig;
import analytics2.TimeProvider;
import app.account.AccountAuthActivity;
import app.device.DeviceIdProvider;
import app.random.RandomSource;

 public final class InteractReporter extends EventReporter {

    public static volatile boolean missingDeviceId;
    public boolean dayChanged;
    public LaunchReporter launchReporter;
    public String sessionKey;


    /**
     * Returns null once AnalyticsManager is initialized, so callers must check the result for
     * null.
     */
    public static InteractReporter create() {
        if (AnalyticsManager.initialized) return null;
        return new InteractReporter();
    }

    @Override
    public void prepare(Context context) {
        if (!TextUtils.isEmpty(sessionKey)) {
            activeKeys.remove(sessionKey);
        }
    }

    @Override
    public JsonArray buildData(Context context) {
        JsonArray payload = new JsonArray();
        try {
            JsonObject builder = new JsonObject();
            builder.addProperty("event", "interact_launch");
            builder.addProperty("timestamp", TimeProvider.now());
            InteractReporter.addRequestParams(context, builder);
            payload.add(builder);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Only canSend's day-change branch sets dayChanged. The launch entry is therefore appended
        // only when fewer than four hours have passed but the day rolled over.
        if (dayChanged) {
            try {
                if (launchReporter == null) launchReporter = AnalyticsManager.initialized ? null : new LaunchReporter();
                if (launchReporter != null) {
                    JsonArray launchPayload = launchReporter.buildData(context);
                    payload.addAll(launchPayload);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return payload;
    }

    @Override
    public boolean canSend(Context context) {
        String tag = RandomSource.tag;
        if (TextUtils.isEmpty(DeviceIdProvider.getAppDuid())) {
            missingDeviceId = true;
            return false;
        } else {
            String key = "event_interact_time_l_" + EventConfig.INSTANCE.getUserId();
            // A key already in activeKeys means a send for this user is pending, so another send
            // is refused.
            if (!activeKeys.contains(key)) {
                sessionKey = key;
                long nowMs = System.currentTimeMillis();
                long lastMs = AccountAuthActivity.getLong(key, 0L);
                // 14,400,000 ms is four hours. Example: last send at 23:00 and now 01:00 the next
                // day is two hours apart, so this test fails; the days differ, so dayChanged is
                // set.
                if (Math.abs(nowMs - lastMs) >= 14400000L) {
                    if (!TextUtils.isEmpty(key)) {
                        activeKeys.add(key);
                    }
                    return true;
                } else if (!RandomSource.isSameDay(nowMs, lastMs)) {
                    if (!TextUtils.isEmpty(key)) {
                        activeKeys.add(key);
                    }
                    dayChanged = true;
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void onSuccess(Context context) {
        if (!TextUtils.isEmpty(sessionKey)) activeKeys.remove(sessionKey);
        AccountAuthActivity.putLong(System.currentTimeMillis(), sessionKey);

        // 同时记录 launch 事件的发送时间
        if (launchReporter != null) {
            launchReporter.launchKey = "event_launch_time_" + EventConfig.INSTANCE.getUserId();
            AccountAuthActivity.putLong(System.currentTimeMillis(), launchReporter.launchKey);
        }
    }
}
