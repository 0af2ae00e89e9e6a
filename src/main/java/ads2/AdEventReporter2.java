package ads2;

import ad.report.AdEvent;
import eventreport.EventRecord;
import eventreport.EventRegisterTask;
import eventreport.EventReporter;
import eventreport.ReportExecutor;

/**
 * Hands an ad event to the event reporter as JSON: a "register" event is uploaded at once, any
 * other is stored and waits for the next batch.
 */
public final class AdEventReporter2 {
    private AdEventReporter2() {
    }

    public static void report(final AdEvent event) {
        if (event == null || event.info == null) {
            return;
        }
        final String json = event.toJson().toString();
        final EventReporter reporter = EventReporter.EventReporterHolder.instance;
        if (json.contains("register")) {
            ReportExecutor.executor.execute(new EventRegisterTask(reporter, json));
            return;
        }
        ReportExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (reporter) {
                    long id = reporter.database != null ? reporter.database.saveEvent(json) : 0L;
                    reporter.pendingEvents.add(new EventRecord(id, json));
                    reporter.flushEvents();
                }
            }
        });
    }
}
