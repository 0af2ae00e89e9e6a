package async.main;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * MainPoster's main-thread handler, made on first use, and an executor that posts to it.
 */
public final class HandlerHolder {
    public final Object lock = new Object();
    public volatile Handler handler;
    public final Executor executor = runnable -> MainPoster.getInstance().post(runnable);

    public static Handler create(Looper looper) {
        return new Handler(looper);
    }
}
