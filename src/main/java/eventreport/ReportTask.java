/*
 * Runs one of two jobs chosen by taskType. Type 0 casts target to an EventReporter and sends its
 * next batch the way flushEvents does, but without the batch-size or 120 s wait. Any other type
 * casts target to an InnerActivity and updates view visibility.
 */
package eventreport;

import android.util.Log;
import android.view.View;

import com.tp.adx.sdk.ui.InnerActivity;

import java.util.Iterator;

import com.jalvator.ads.admanager.log.AdLog;
import com.blankj.utilcode.util.NetworkUtils;

public final class ReportTask implements Runnable {
    public final Object target;
    public final int taskType;

    public ReportTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {

                EventReporter owner = (EventReporter) this.target;
                // Holding the reporter's lock keeps this from interleaving with EventRegisterTask
                // and EventTrimTask, which lock the same object.
                synchronized (owner) {
                    owner.pendingEvents.size();
                    int batchSize = owner.batchSize;
                    boolean isReady = false;
                    if (owner.listener != null) {
                        isReady = NetworkUtils.isConnected();
                    }

                    if (isReady) {
                        try {
                            // Proceeds only when there is something to send and the uploading flag
                            // was free; compareAndSet claims the flag in the same step.
                            if ((!owner.pendingEvents.isEmpty() || !owner.uploadingEvents.isEmpty()) && owner.uploading.compareAndSet(false, true)) {
                                // Example: with batchSize 5 and 2 events left from a failed
                                // attempt, 3 more are added from pendingEvents.
                                int diff = batchSize - owner.uploadingEvents.size();
                                int i;
                                if (diff > 0) {
                                    Iterator<EventRecord> iterator = owner.pendingEvents.iterator();

                                    for (i = 0; i < diff && iterator.hasNext(); ++i) {
                                        EventRecord record = iterator.next();
                                        owner.uploadingEvents.add(record);
                                    }
                                }

                                // Recording the time before sending also resets the 120 s wait in
                                // flushEvents.
                                owner.lastUploadTime = System.currentTimeMillis();
                                if (!owner.uploadingEvents.isEmpty() && owner.upload(owner.uploadingEvents)) {

                                    // Accepted events leave pendingEvents but stay in
                                    // uploadingEvents until their result is handled.
                                    owner.pendingEvents.removeAll(owner.uploadingEvents);
                                    String tag = "uploadEvents #### remove reportEvents, left events: " + owner.pendingEvents.size();
                                    if (AdLog.isShowDLog()) {
                                        Log.e("report", tag);
                                    }
                                } else {
                                    // No request was started, so the flag is freed for the next
                                    // attempt.
                                    owner.uploading.set(false);
                                }
                            }

                            return;
                        } catch (Exception e) {

                            // When upload throws, the flag is freed and the batch stays in
                            // uploadingEvents for a retry.
                            owner.uploading.set(false);

                            e.getMessage();
                        }
                    }

                }
                return;

            }
            // For any non-zero taskType the target must be an InnerActivity, or this cast throws.
            default: {
                InnerActivity owner = (InnerActivity) this.target;
                if (owner.z.getVisibility() == View.GONE && owner.C.getVisibility() == View.GONE) {
                    owner.z.setVisibility(View.VISIBLE);
                    owner.A.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
