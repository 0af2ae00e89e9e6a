/*
 * Process-wide singleton that tracks whether the app is in the background. setBackgrounded acts
 * only on a real change; once started is set, it pushes the new state to the WebView of every
 * active session through the JavaScript bridge. When a controller is present, it also starts the
 * session timer on foreground or removes its pending task on background.
 */
package app.viewability;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import java.util.Collections;

import publisher.EventHolder;
import session.BaseEvent;
import timer.SessionTimer;

public final class AppStateTracker {
    @SuppressLint({"StaticFieldLeak"})
    public static final AppStateTracker shared = new AppStateTracker();

    public Context context;

    public LifecycleMonitor monitor;
    public boolean started;
    public boolean backgrounded;

    public OmidManager controller;

    public static void setBackgrounded(final boolean state) {
        AppStateTracker appStateTracker = shared;
        // Calling again with the same state does nothing, so sessions are never notified twice.
        if (appStateTracker.backgrounded != state) {
            appStateTracker.backgrounded = state;
            // Before started is true the flag is still recorded, but sessions and the timer are
            // left alone.
            if (appStateTracker.started) {
                appStateTracker.notifySessions();
                if (appStateTracker.controller != null) {
                    if (!appStateTracker.backgrounded) {
                        SessionTimer.start();
                    } else {
                        // Removes the pending task and clears the handler; nothing happens if no
                        // handler exists.
                        Handler handler = SessionTimer.handler;
                        if (handler != null) {
                            handler.removeCallbacks(SessionTimer.task);
                            SessionTimer.handler = null;
                        }
                    }
                }
            }
        }
    }

    public final void notifySessions() {
        boolean isBackgrounded = this.backgrounded;
        // Walks a read-only view of the registry's active list and skips any session whose WebView
        // reference has been cleared.
        for (BaseEvent baseEvent : Collections.unmodifiableCollection(SessionRegistry.shared.activeSessions)) {
            EventHolder eventHolder = baseEvent.eventHolder;
            if (eventHolder.webViewRef.get() != null) {
                // Sends the string "foregrounded" or "backgrounded" as the single setState
                // argument.
                String str = !isBackgrounded ? "foregrounded" : "backgrounded";
                OmidJsBridge.callOmidMethod(eventHolder.getWebView(), "setState", str);
            }
        }
    }
}
