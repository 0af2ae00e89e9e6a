/*
 * Concrete CrashReportWithSession holding a crash report, its session id and its report file, with
 * value equality over all three.
 */
package app.report;

import java.io.File;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class ReportSession extends CrashReportWithSession {
    public final CrashlyticsReport report;
    public final String sessionId;
    public final File reportFile;

    public ReportSession(CrashlyticsReport report, String sessionId, File reportFile) {
        this.report = report;
        // sessionId and reportFile are rejected when null, but report is not, so equals and
        // hashCode need a non-null report.
        if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
        } else {
            this.sessionId = sessionId;
            if (reportFile == null) {
                throw new NullPointerException("Null reportFile");
            } else {
                this.reportFile = reportFile;
            }
        }
    }

    @Override
    public CrashlyticsReport getReport() {
        return this.report;
    }

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public File getReportFile() {
        return this.reportFile;
    }

    @Override
    public String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CrashReportWithSession)) {
            return false;
        } else {
            CrashReportWithSession that = (CrashReportWithSession)o;
            // Compares against any CrashReportWithSession through its getters, so instances of
            // other implementations can be equal.
            return this.report.equals(that.getReport()) && this.sessionId.equals(that.getSessionId()) && this.reportFile.equals(that.getReportFile());
        }
    }

    @Override
    public int hashCode() {
        // Same chain as InstallIds: seed 1, then for each field multiply by 1000003 and xor in its
        // hash, wrapping on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.report.hashCode();
        h *= 1000003;
        h ^= this.sessionId.hashCode();
        h *= 1000003;
        h ^= this.reportFile.hashCode();
        return h;
    }
}
