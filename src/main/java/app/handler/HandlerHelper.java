/*
 * Owns a background Handler on its own started HandlerThread, created in the static initializer,
 * and postDelayedTask queues work on it to run after a delay. isTopOfHour is true during the first
 * minute of each hour, for example at 14:00:59 but not at 14:01:00.
 */
package app.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Calendar;

public final class HandlerHelper {
    @NonNull
    public static final Handler backgroundHandler;

    public static void postDelayedTask(long delayMillis, Runnable task) {
        backgroundHandler.postDelayed(task, delayMillis);
    }

    public static boolean isTopOfHour() {
        Calendar cal = Calendar.getInstance();
        int minute = cal.get(Calendar.MINUTE);
        cal.get(Calendar.SECOND);
        return minute == 0;
    }

    static {
        new Handler(Looper.getMainLooper());

        // 创建后台 Handler
        HandlerThread backgroundThread = new HandlerThread("BackgroundHandlerThread");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

}
