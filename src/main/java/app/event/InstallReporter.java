/*
 * Sends a one-time register event followed by an install event. canSend allows this only when a
 * device id exists, no register time is stored and no attempt is in flight, and it sets the
 * in-flight flag. prepare clears the flag. onSuccess clears it and stores the register time, which
 * blocks later sends.
 */
package app.event;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import analytics2.TimeProvider;
import app.account.AccountAuthActivity;
import app.device.DeviceIdProvider;
import app.random.RandomSource;

public final class InstallReporter extends EventReporter {
    /**
     * Blocks a second register attempt while one is pending between canSend and prepare or
     * onSuccess.
     */
    public static volatile boolean registerInFlight;

    /**
     * install_timestamp is the package's firstInstallTime, or 0 if the package lookup throws.
     */
    public static JsonObject buildInstallEvent(Context context) {
        JsonObject builder = new JsonObject();
        builder.addProperty("event", "install");
        long installTime = 0L;
        try {
            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();
            installTime = pm.getPackageInfo(pkg, 0).firstInstallTime;
        } catch (Throwable ignored) {
        }
        builder.addProperty("install_timestamp", installTime);
        builder.addProperty("timestamp", TimeProvider.now());
        InstallReporter.addRequestParams(context, builder);
        return builder;
    }

    @Override
    public void prepare(Context context) {
        registerInFlight = false;
    }

    @Override
    public JsonArray buildData(Context context) {
        // The register entry goes before the install entry. A failure part-way keeps whatever was
        // already added, which may leave the array empty.
        JsonArray payload = new JsonArray();
        try {
            JsonObject builder = new JsonObject();
            builder.addProperty("event", "register");
            builder.addProperty("register_type", -1);
            builder.addProperty("timestamp", TimeProvider.now());
            InstallReporter.addRequestParams(context, builder);
            payload.add(builder);
            JsonObject install = InstallReporter.buildInstallEvent(context);
            payload.add(install);
        } catch (Throwable ignored) {
        }
        return payload;
    }

    @Override
    public boolean canSend(Context context) {
        String tag = RandomSource.tag;
        if (TextUtils.isEmpty(DeviceIdProvider.getAppDuid())) return false;

        // A stored time of 0 means no registration has succeeded yet.
        long time = AccountAuthActivity.getLong("event_register_time", 0L);
        boolean canSend;
        if (0L == time && !registerInFlight) {
            canSend = true;
            registerInFlight = true;
        } else {
            canSend = false;
        }
        return canSend;
    }

    @Override
    public void onSuccess(Context context) {
        registerInFlight = false;
        AccountAuthActivity.putLong(System.currentTimeMillis(), "event_register_time");
    }
}
