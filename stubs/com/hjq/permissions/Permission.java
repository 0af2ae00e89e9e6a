// Stand-in for XXPermissions (com.hjq.permissions, getActivity/XXPermissions), not on Maven Central:
// the permission names the app uses.
package com.hjq.permissions;

public final class Permission {
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";

    private Permission() {
    }
}
