/*
 * Turns each log line into a LogEvent stamped with the milliseconds since the owner's startTime
 * and enqueues it on the owner's pushType event queue.
 */
package app.report;

public final class LogCallback implements logs.LogListener {

    public final HttpResponse owner;

    public LogCallback(HttpResponse owner) {
        this.owner = owner;
    }

    @Override
    public final void onLog(String s) {
        long timestampMs = System.currentTimeMillis() - this.owner.startTime;

        PushType pushType = this.owner.pushType;
        pushType.getClass();
        LogEvent task = new LogEvent(pushType, timestampMs, s);

        pushType.eventQueue.enqueue(task);
    }
}
