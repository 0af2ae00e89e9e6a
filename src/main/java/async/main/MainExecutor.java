/*
 * Executor that hands each runnable to the executor held by the shared MainPoster's handler
 * holder.
 */
package async.main;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor
{
    @Override
    public final void execute(final Runnable runnable) {
        MainPoster.getInstance().handlerHolder.executor.execute(runnable);
    }
}
