/*
 * Process-wide entry point for running work on the Android main thread. getInstance creates one
 * MainPoster lazily; post builds the main-looper handler on first use and queues the runnable on
 * it.
 */
package async.main;

import android.os.Looper;

import androidx.annotation.NonNull;

public final class MainPoster
{
    @NonNull
    public static final MainExecutor executor;

    @NonNull
    public final HandlerHolder handlerHolder;
    /**
     * Volatile so the double-checked locking below never hands another thread a partly constructed
     * instance.
     */
    public static volatile MainPoster instance;

    @NonNull
    public static MainPoster getInstance() {
        if (MainPoster.instance != null) {
            return MainPoster.instance;
        }
        // The second null check under the class lock keeps two racing threads from creating two
        // instances.
        synchronized (MainPoster.class) {
            if (MainPoster.instance == null) {
                MainPoster.instance = new MainPoster();
            }
        }
        return MainPoster.instance;
    }

    public MainPoster() {
        this.handlerHolder = new HandlerHolder();
    }

    public final void post(@NonNull final Runnable runnable) {
        final HandlerHolder handlerHolder = this.handlerHolder;
        // The handler is created only once, under the holder's lock, and the check is repeated
        // inside it for threads that waited on the lock.
        if (handlerHolder.handler == null) {
            synchronized (handlerHolder.lock) {
                if (handlerHolder.handler == null) {
                    handlerHolder.handler = HandlerHolder.create(Looper.getMainLooper());
                }
            }
        }
        handlerHolder.handler.post(runnable);
    }

    static {
        executor = new MainExecutor();
    }
}
