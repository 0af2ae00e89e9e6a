/*
 * Handles one raised event while holding the reporter's lock. Only events whose text contains
 * "register" are processed. Such an event is saved to the events database. When a callback is set
 * and the network is connected, it is then sent at once in its own one-element queue, outside the
 * regular batch.
 */
package eventreport;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventRegisterTask implements Runnable {

    public final EventReporter owner;
    public final String eventName;

    public EventRegisterTask(EventReporter owner, String event) {
        this.owner = owner;
        this.eventName = event;
    }

    @Override
    public final void run() {
        EventReporter owner = this.owner;
        String event = this.eventName;

        synchronized(owner) {
            // Any event without "register" in its text is ignored by this task.
            if (!TextUtils.isEmpty(event) && event.contains("register")) {
                long id = -1L;
                if (owner.database != null) {
                    // The stored row id is not kept; the record is later deleted by its text.
                    owner.database.saveEvent(event);
                    id = 0L;
                }

                // The id is always 0 here, so EventsDatabase.deleteEvents removes this row by
                // matching its text.
                EventRecord record = new EventRecord(id != -1L ? id : 0L, event);
                boolean isReady = false;
                if (owner.listener != null) {
                    isReady = NetworkUtils.isConnected();
                }

                if (isReady) {
                    try {
                        // A separate queue object lets onUploadResult and onUploadFailed tell this
                        // upload apart from the uploadingEvents batch.
                        ConcurrentLinkedQueue tempEvent = new ConcurrentLinkedQueue();
                        tempEvent.add(record);
                        owner.upload(tempEvent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
}
