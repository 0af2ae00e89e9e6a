// Stand-in for XXPermissions (com.hjq.permissions, getActivity/XXPermissions), not on Maven Central:
// checks through Android's permission API, requests through the activity's result registry
// (ActivityCompat.requestPermissions, or the settings screen for the overlay permission and for
// notifications below API 33), and opens the matching settings screen.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * When the list holds a special permission, this stub launches only the settings screen for the
 * last such permission and does not request the ordinary permissions in the same list, though it
 * still checks and reports them afterwards; the library asks for all of them in turn.
 */
public final class XXPermissions {
    private static final AtomicInteger KEYS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** The library's manifest checks are skipped; nothing to do here. */
    public XXPermissions unchecked() {
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        if (!(activity instanceof ComponentActivity)) {
            deliver(activity != null ? activity : context, callback);
            return;
        }
        final Activity host = activity;
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        String key = "XXPermissions#" + KEYS.incrementAndGet();
        String special = null;
        for (String p : permissions) {
            if (isSpecial(p)) {
                special = p;
            }
        }
        if (special != null) {
            ActivityResultLauncher<Intent> l = ((ComponentActivity) host).getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        deliver(host, callback);
                    });
            launcher[0] = l;
            l.launch(settingsIntent(host, special));
        } else {
            ActivityResultLauncher<String[]> l = ((ComponentActivity) host).getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        deliver(host, callback);
                    });
            launcher[0] = l;
            l.launch(permissions.toArray(new String[0]));
        }
    }

    private void deliver(Context context, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String p : permissions) {
            if (isGranted(context, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (context instanceof Activity && !isSpecial(p)
                        && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p)) {
                    doNotAskAgain = true;
                }
            }
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            boolean granted;
            if (Permission.SYSTEM_ALERT_WINDOW.equals(p)) {
                granted = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
            } else if (Permission.POST_NOTIFICATIONS.equals(p) && Build.VERSION.SDK_INT < 33) {
                granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else {
                granted = ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionActivity(Activity activity, String... permissions) {
        try {
            activity.startActivity(settingsIntent(activity, permissions.length > 0 ? permissions[0] : ""));
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }

    public static void startPermissionActivity(Activity activity, String[]... permissions) {
        List<String> all = new ArrayList<>();
        for (String[] group : permissions) {
            all.addAll(Arrays.asList(group));
        }
        startPermissionActivity(activity, all.toArray(new String[0]));
    }

    private static boolean isSpecial(String permission) {
        return Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || (Permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < 33);
    }

    private static Intent settingsIntent(Context context, String permission) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission) && Build.VERSION.SDK_INT >= 23) {
            return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg);
        }
        if (Permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT >= 26) {
            return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
