/*
 * A shared scheduled pool with 20 core threads for reporting tasks.
 */
package eventreport;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportExecutor {

    public static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(20);

    static {
        executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
        // Tasks the pool rejects, for example after shutdown, are dropped without an exception
        // reaching the caller.
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // Rejected tasks are dropped.
            }
        });
    }

}
