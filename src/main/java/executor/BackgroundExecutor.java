/*
 * A static pool of four core threads runs tasks now or after a delay, and cancel stops a scheduled
 * task before it starts.
 */
package executor;

import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The ad SDK's worker threads: tasks now, tasks later (cancellable) on a scheduled pool.
 */
public final class BackgroundExecutor {
    private static final ScheduledThreadPoolExecutor EXECUTOR = new ScheduledThreadPoolExecutor(4);

    static {
        // Cancelled delayed tasks leave the queue at once instead of waiting out their delay.
        EXECUTOR.setRemoveOnCancelPolicy(true);
    }

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static RunnableScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return (RunnableScheduledFuture<?>) EXECUTOR.schedule(task, delay, unit);
    }

    public static void cancel(RunnableScheduledFuture<?> future) {
        if (future != null) {
            // Passing false lets a task that is already running finish.
            future.cancel(false);
        }
    }
}
