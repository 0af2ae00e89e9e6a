/*
 * Bolts continuation that, once the preceding task finishes, sends its event with trySend only
 * when ConsentChecker allows it for the context. The trySend result and the earlier task's outcome
 * are both ignored.
 */
package analytics2;

import android.content.Context;

import network.ConsentChecker;

import bolts.Continuation;
import bolts.Task;

public final class DelayedDispatchTask implements Continuation<Void, Object> {
    public final BaseEvent task;
    public final Context context;

    public DelayedDispatchTask(BaseEvent task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public Object then(Task<Void> scheduler) {
        BaseEvent task = this.task;
        task.getClass();
        Context context = this.context;
        if (ConsentChecker.isAllowed(context))
            task.trySend(context);
        return null;
    }
}
