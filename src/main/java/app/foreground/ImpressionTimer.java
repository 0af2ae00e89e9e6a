/*
 * Starts or halts the shared ad tick timer as the app enters or leaves the foreground. getInstance
 * lazily builds a single instance from a new Clock and l1_2 object, and the constructor keeps only
 * the latter.
 */
package app.foreground;

import android.os.Handler;

import androidx.datastore.preferences.protobuf.l1_2;

import time.Clock;
import timer.AdTimerController;
import volume2.VolumeObserver;

public final class ImpressionTimer implements ActivityForegroundTracker.ForegroundListener {

    public static ImpressionTimer INSTANCE;
    public float elapsed = 0f;
    public final l1_2 handlerState;
    public SessionRegistry sessions;
    public VolumeObserver adSession;

    public static ImpressionTimer getInstance() {
        // The first call creates the instance and later calls reuse it; there is no locking around
        // the check.
        if (INSTANCE == null) {
            final l1_2 handlerState = new l1_2();
            final Clock clock = new Clock();
            INSTANCE = new ImpressionTimer(clock, handlerState);
        }
        return INSTANCE;
    }

    @Override
    public final void onStateChanged(boolean foreground) {
        if (foreground) {
            // foreground: start the timer
            AdTimerController.start();
        } else {
            // background: drop pending ticks
            Handler handler = AdTimerController.handler;
            // Clearing the handler after removing tickRunnable means a later background event
            // finds null and does nothing.
            if (handler != null) {
                handler.removeCallbacks(AdTimerController.tickRunnable);
                AdTimerController.handler = null;
            }
        }
    }

    public ImpressionTimer(Clock clock, l1_2 handlerState) {
        this.handlerState = handlerState;
    }
}
