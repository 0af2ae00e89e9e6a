/*
 * Adapts ActivityForegroundTracker to ad sessions. Visibility changes go to every live session web
 * view as an omidBridge setState call, and a focused ad view counts as foreground when an activity
 * stops.
 */
package app.foreground;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.Collections;

import session.AdSession;
import webview.AdSessionWebView;

public final class ForegroundWebTracker extends ActivityForegroundTracker {

    @SuppressLint("StaticFieldLeak")
    public static final ForegroundWebTracker INSTANCE = new ForegroundWebTracker();

    @Override
    public final void onVisibilityChanged(boolean isShow) {
        for (AdSession session : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions)) {
            AdSessionWebView webView = session.webView;
            if (webView.webViewRef.get() != null) {
                final String state = isShow ? "foregrounded" : "backgrounded";
                // Example: going to the background on session "s1" sends
                // setState("backgrounded","s1").
                OmidBridge.INSTANCE.callBridge(webView.getWebView(), "setState", state, webView.sessionId);
            }
        }

    }

    @Override
    public final boolean hasFocusedWindow() {
        // Returning true on the first focused view keeps onActivityStopped from reporting
        // background while an ad window holds focus.
        for (AdSession session : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewSessions)) {
            View adView = (View) session.viewRef.get();
            if (adView != null && adView.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
