/*
 * Keeps one shared record of screen and lock state and pushes changes to ad web views.
 * updateLockState combines the new pair and the stored pair with OR and returns when the combined
 * values match. Otherwise it saves the pair and sends setDeviceLockState with "locked" or
 * "unlocked" to each registered session whose web view is still alive.
 */
package app.foreground;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Collections;

import session.AdSession;
import webview.AdSessionWebView;

public final class DeviceLockTracker {

    @SuppressLint("StaticFieldLeak")
    public static final DeviceLockTracker INSTANCE;

    public WeakReference<Context> appContext;
    public boolean locked;
    public boolean screenOn;

    public final void updateLockState(boolean isScreenOn, boolean isLocked) {
        boolean forLocked = isLocked || isScreenOn;
        boolean forScreenOn = screenOn || locked;
        // Example: stored false/false and a call with (false, true) gives true versus false, so
        // every live session receives "locked".
        if (forLocked == forScreenOn) {
            return;
        }
        screenOn = isScreenOn;
        locked = isLocked;
        for (AdSession adSession : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions)) {
            AdSessionWebView webView = adSession.webView;
            boolean isGlobal = isLocked || isScreenOn;
            // Sessions whose web view reference has been cleared are skipped.
            if (webView.webViewRef.get() != null) {
                boolean isValid = isGlobal;
                String lockState = isValid ? "locked" : "unlocked";
                OmidBridge.INSTANCE.callBridge(webView.getWebView(), "setDeviceLockState", lockState);
            }
        }
    }

    static {
        // Both flags start false, so the first call with either argument true sends a
        // notification.
        final DeviceLockTracker deviceLockTracker = new DeviceLockTracker();
        deviceLockTracker.locked = false;
        deviceLockTracker.screenOn = false;
        INSTANCE = deviceLockTracker;
    }
}
