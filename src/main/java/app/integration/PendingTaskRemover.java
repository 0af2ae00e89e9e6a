/*
 * Completion listener that takes a finished task's TaskCompletionSource out of a TaskRegistry's
 * pending set, so the registry stops tracking that source.
 */
package app.integration;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import tasks.TaskRegistry;

public final class PendingTaskRemover implements OnCompleteListener {
    public final Object owner;

    public final Object target;

    public PendingTaskRemover() {
        owner = new CompletionState();
        target = new CompletionHandle(owner, 0);
    }

    /**
     * The onComplete cast expects exactly these two types, so only instances built through this
     * constructor can serve as listeners.
     */
    public PendingTaskRemover(TaskRegistry registrar, TaskCompletionSource completionSource) {
        owner = registrar;
        target = completionSource;
    }

    @Override
    public final void onComplete(Task task) {
        TaskRegistry registrar = (TaskRegistry) owner;
        TaskCompletionSource completionSource = (TaskCompletionSource) target;
        // The removal happens while registrar.lock is held, so it is serialized with other code
        // that synchronizes on that lock.
        synchronized (registrar.lock) {
            registrar.pendingSources.remove(completionSource);
        }
    }
}
