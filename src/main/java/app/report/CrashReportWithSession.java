/*
 * Value type pairing a crash report with its report file and session id; ReportSession implements
 * it.
 */
package app.report;

import com.google.auto.value.AutoValue;

import java.io.File;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

@AutoValue
public abstract class CrashReportWithSession {
    public abstract CrashlyticsReport getReport();

    public abstract File getReportFile();

    public abstract String getSessionId();
}
