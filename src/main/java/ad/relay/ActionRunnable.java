/*
 * Runs one of three actions on target, chosen by kind. Kind 0 fails a still-pending ActualAd load
 * with the load-timeout error. Kind 1 sets a null result on the Scheduler held in the d_2 target's
 * n field. Any other kind queues a ControllerTask for the AdTimerController's timer controller and
 * starts the queue when it is idle.
 */
package ad.relay;

import androidx.viewpager2.widget.d_2;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import async.Scheduler;
import dispatch.TaskQueue;
import tasks.ControllerTask;
import tasks.QueuedTask;
import timer.AdTimerController;
import timer.TimeTaskController;

import java.util.ArrayDeque;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // load timeout: fail the ad if it is still waiting for a result
                ActualAd actualAd = (ActualAd) target;
                // Once the load has succeeded or failed, the state is no longer LOAD_PENDING, so a
                // late timeout does nothing.
                if (actualAd.loadState == LoadState.LOAD_PENDING) {
                    OptAdErrorEnum err = OptAdErrorEnum.ERROR_LOAD_TIME_OUT;
                    actualAd.onLoadFailed(err.getCode(), 0, err.getMsg());
                }
                return;
            case 1:
                ((Scheduler) ((d_2) target).n).trySetResult(null);
                return;
            default:
                // queue a new task and start the queue if nothing is running
                TimeTaskController taskController = ((AdTimerController) target).timeTaskController;
                QueuedTask task = new ControllerTask(taskController);
                TaskQueue queue = taskController.taskQueue;
                task.queue = queue;
                ((ArrayDeque) queue.pending).add(task);
                // next() runs only when no task is active; otherwise the new task waits in pending
                // behind the running one.
                if (queue.active == null) {
                    queue.next();
                }
        }
    }
}
