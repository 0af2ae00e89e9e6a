package analytics2;

import android.content.Context;

import consent.ConsentChecker;

import s5.c_2;
import s5.f_2;

/**
 * Scheduled callback that sends one event later.
 */
public final class DelayedDispatchTask implements c_2 {
    public final BaseEvent task;
    public final Context context;

    public DelayedDispatchTask(BaseEvent task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void a(f_2 scheduler) {
        BaseEvent task = this.task;
        task.getClass();
        Context context = this.context;
        // Sent only when ConsentChecker allows it for this context; otherwise the event is
        // dropped.
        if (ConsentChecker.isAllowed(context))
            task.trySend(context);
    }
}
