/*
 * Provides a shared Executor that runs each command immediately on the calling thread, so any
 * exception it throws reaches the caller of execute.
 */
package app.bridge;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
