/*
 * Starts the SDK's event reporting and keeps a repeating background task going. startInit sets the
 * reporter's listener and, on the report executor, opens the event store and then calls initSdk.
 * initSdk reports initialization, reports registration at most once per stored flag, and starts
 * scheduleInit on its first call only. scheduleInit posts itself again at a fixed or randomized
 * interval.
 */
package ads.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.jalvator.ads.admanager.log.AdLog;

import executor.BackgroundExecutor;


import prefs.PrefsStore;


import eventreport.EventReporter;
import eventreport.ReportExecutor;

import ads2.AdEventReporter2;

import adevent.AdEventType;

import ad.report.AdEvent;
import ad.report.EmptyEvent;
import ad.report.InitEvent;

public final class SdkInitializer {

    public static volatile SdkInitializer instance;

    /**
     * Guards scheduleInit, so only one repeating chain is started per process.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set on the report executor thread once the event store is open.
     */
    public boolean inited = false;

    public static SdkInitializer getInstance() {
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }

        return instance;
    }

    /**
     * Reports the initialization, reports the registration once per install and starts the schedule.
     */
    public static void initSdk(SdkInitializer initializer, Context appContext, boolean immediately,
                               boolean onlyWhenRequested) {
        InitEvent adEvent = new InitEvent();
        adEvent.info = AdEventType.INITIALIZE;
        adEvent.initializeStatus = 1;
        AdEventReporter2.report(adEvent);

        OptAdManager.getInstance().reportCampaign();

        boolean reportRegister = true;
        // With onlyWhenRequested false, registration is eligible on every call; with true, only
        // when key_need_report_register is stored as true, and missing preferences count as no.
        if (onlyWhenRequested) {
            SharedPreferences preferences = PrefsStore.getPreferences(appContext);
            reportRegister = preferences != null && preferences.getBoolean("key_need_report_register", false);
        }
        if (reportRegister) {
            SharedPreferences preferences = PrefsStore.getPreferences(appContext);
            // The stored flag limits the register event to once; when preferences cannot be read,
            // the event is sent and the flag write is still attempted.
            if (preferences == null || !preferences.getBoolean("key_has_report_register", false)) {
                AdEvent registerEvent = new EmptyEvent();
                registerEvent.info = AdEventType.REGISTER;
                AdEventReporter2.report(registerEvent);
                PrefsStore.putBoolean(appContext, "key_has_report_register", true);
            }
        }

        if (initializer.started.compareAndSet(false, true)) {
            initializer.scheduleInit(appContext, immediately);
        }
    }

    /**
     * Reschedules itself after one minute, or after 60 to 119 minutes when not immediate.
     */
    public final void scheduleInit(final Context appContext, final boolean immediately) {
        long delay;
        if (immediately) {
            delay = 1;
        } else {
            // Random 60 to 119 minutes; e.g. nextInt returning 30 gives a 90-minute delay.
            delay = 60 + new Random().nextInt(60);
        }
        // Each run posts the next one with the same flag, so the chain keeps going at that
        // interval.
        BackgroundExecutor.schedule(() -> scheduleInit(appContext, immediately), delay, TimeUnit.MINUTES);
    }


    public final void startInit(Context context, boolean debug, boolean canRetry) {
        final Context appContext = context.getApplicationContext();
        Object listener = new Object() {};
        InitCallback callback = new InitCallback();
        if (debug) {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
        }
        // Set on the calling thread before the task below is queued.
        EventReporter.EventReporterHolder.instance.listener = callback;
        ReportExecutor.executor.execute(() -> {
            // opens the event store, then reports the start and the registration
            EventReporter.EventReporterHolder.instance.init(appContext);
            inited = true;
            // canRetry becomes the immediately flag and so picks one-minute or hourly
            // rescheduling; passing false makes registration eligible here without the stored
            // request flag.
            initSdk(this, appContext, canRetry, false);
        });
    }
}
