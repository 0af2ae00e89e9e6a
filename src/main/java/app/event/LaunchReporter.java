/*
 * Reports a launch event at most once every three hours or so per user, plus a random extra delay.
 * canSend builds the per-user launchKey, skips it while it sits in the shared activeKeys set, and
 * claims it once enough time has passed since the stored send time. prepare and onSuccess release
 * the key. handleSuccess and onSuccess both store the current time under it.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArraySet;

import analytics2.EventConfig;
import analytics2.TimeProvider;
import app.account.AccountAuthActivity;
import app.device.DeviceIdProvider;
import app.random.RandomSource;

public final class LaunchReporter extends EventReporter {
    /**
     * Extra delay in seconds, from 0 to 899. It is drawn lazily and redrawn after each allowed
     * send, and -1 means not drawn yet. The value is shared by all instances.
     */
    public static int randomOffset = -1;
    public String launchKey;
    /**
     * Three hours in milliseconds, the fixed part of the interval.
     */
    public final int base = 10800000;


    @Override
    public void prepare(Context context) {
        if (!TextUtils.isEmpty(launchKey)) {
            CopyOnWriteArraySet<String> keys = EventReporter.activeKeys;
            keys.remove(launchKey);
        }
    }

    @Override
    public JsonArray buildData(Context context) {
        JsonArray payload = new JsonArray();
        try {
            JsonObject builder = new JsonObject();
            builder.addProperty("event", "launch");
            builder.addProperty("timestamp", TimeProvider.now());
            LaunchReporter.addRequestParams(context, builder);
            payload.add(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public int getPriority() {
        EventConfig config = EventConfig.INSTANCE;
        return 11;
    }

    @Override
    public boolean canSend(Context context) {
        String tag = RandomSource.tag;
        if (TextUtils.isEmpty(DeviceIdProvider.getAppDuid())) return false;

        launchKey = "event_launch_time_" + EventConfig.INSTANCE.getUserId();
        CopyOnWriteArraySet<String> keys = EventReporter.activeKeys;
        if (!keys.contains(launchKey)) {
            if (randomOffset < 0) {
                randomOffset = RandomSource.random.nextInt(900);
            }

            long nowMs = System.currentTimeMillis();
            long lastMs = AccountAuthActivity.getLong(launchKey, 0L);
            // Example: randomOffset 300 gives a threshold of 10,800,000 + 300,000 = 11,100,000 ms,
            // about 3 h 5 min. A stored time of 0 always passes.
            if (Math.abs(nowMs - lastMs) >= (long) base + (randomOffset * 1000L)) {
                if (!TextUtils.isEmpty(launchKey)) {
                    keys.add(launchKey);
                }
                randomOffset = RandomSource.random.nextInt(900);
                return true;
            } else if (!RandomSource.isSameDay(nowMs, lastMs)) {
                // On a day change inside the window only a flag is set; the send is still refused.
                dayRolledOver = true;
            }
        }
        return false;
    }

    @Override
    public void handleSuccess(Context context, boolean success) {
        if (success) {
            String key = launchKey;
            AccountAuthActivity.putLong(System.currentTimeMillis(), key);
        }
    }

    @Override
    public void onSuccess(Context context) {
        if (!TextUtils.isEmpty(launchKey)) activeKeys.remove(launchKey);
        AccountAuthActivity.putLong(System.currentTimeMillis(), launchKey);
    }
}
