/*
 * Reads this app's version code and name from the package manager, caches them in static fields,
 * and resolves an application context. getVersionCode fills VERSION_NAME as a side effect, so
 * VERSION_NAME stays empty until getVersionCode has run with a non-null context.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public final class AppInfo {
    public static int VERSION_CODE = 0;
    public static String VERSION_NAME = "";

    public static int getVersionCode(Context context) {
        // The lookup runs again on every call while the cached code is 0, including after a failed
        // lookup. Errors are swallowed and 0 is returned.
        if (VERSION_CODE == 0 && context != null) {
            try {
                PackageInfo info = VERSION_CODE == 0
                        ? context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                        : null;
                if (info != null && info.versionCode != 0) {
                    VERSION_CODE = info.versionCode;
                }
                if (TextUtils.isEmpty(VERSION_NAME)) {
                    if (info == null) {
                        info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    }
                    if (!TextUtils.isEmpty(info.versionName)) {
                        VERSION_NAME = info.versionName;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return VERSION_CODE;
    }

    public static Context getAppContext(Context context) {
        if (context != null) {
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                return appContext;
            }
        }
        return context;
    }

}
