/*
 * Runs one of two jobs, chosen by the constructor used. The ActualAdVideo form shows the video in
 * a ViewGroup and reports a failed show on the ad. The d_2 form runs a Callable and completes the
 * Scheduler held in the source's n field with its outcome.
 */
package ad.relay;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdVideo;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import androidx.viewpager2.widget.d_2;
import async.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class VideoTask implements Runnable {

    /**
     * container and task are plain Objects because their types depend on kind: ViewGroup and
     * ActualAdVideo for kind 0, d_2 and Callable for kind 1.
     */
    public final Object container;
    public final Object task;
    public final int kind;

    public VideoTask(ActualAdVideo task, ViewGroup container) {
        kind = 0;
        this.task = task;
        this.container = container;
    }

    private void showVideo() {
        ActualAdVideo actualAd = (ActualAdVideo) this.task;
        try {
            if (!actualAd.videoAd.show((ViewGroup) this.container)) {
                OptAdErrorEnum err = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR;
                actualAd.onShowFailed(err.getCode(), 0, err.getMsg());
            }
        } catch (Exception e) {
            actualAd.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_AVAILABLE.getCode(), 0, e.getMessage());
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // run the callable and complete the task with its outcome
                d_2 source = (d_2) container;
                Scheduler queue = (Scheduler) source.n;
                try {
                    // A false trySetResult throws IllegalStateException inside the try, so the
                    // last catch hands it to source.e instead of letting it leave run.
                    if (!queue.trySetResult(((Callable) this.task).call())) {
                        throw new IllegalStateException("Cannot set the result of a completed task.");
                    }
                } catch (CancellationException e) {
                    if (!queue.trySetCancelled()) {
                        // This exception is thrown from a catch block, so it does propagate out of
                        // run.
                        throw new IllegalStateException("Cannot cancel a completed task.");
                    }
                } catch (Exception e) {
                    source.e(e);
                }
                break;
            default:
                this.showVideo();
        }
    }

    public VideoTask(d_2 source, Callable task) {
        kind = 1;
        this.container = source;
        this.task = task;
    }
}
