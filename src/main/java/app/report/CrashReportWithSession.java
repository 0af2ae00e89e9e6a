package app.report;

import com.google.auto.value.AutoValue;

import java.io.File;

import model.EventModel;

@AutoValue
public abstract class CrashReportWithSession {
    public abstract EventModel getReport();

    public abstract File getReportFile();

    public abstract String getSessionId();
}
