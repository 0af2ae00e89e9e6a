/*
 * Carrier for a report's session id, app id, files, OS version, device model, build id, platform
 * and extras. Fields are final and set once without validation, so nulls pass through, and the
 * file list is kept by reference.
 */
package app.report;

import extras.ExtraInfo;

import java.util.ArrayList;

public final class ReportMetadata {
    public final String sessionId;
    public final String appId;
    public final ArrayList files;
    public final String osVersion;
    public final String deviceModel;
    public final String buildId;
    public final String platform;
    public final ExtraInfo extras;

    public ReportMetadata(String sessionId, String appId, ArrayList files, String osVersion, String deviceModel, String buildId, String platform, ExtraInfo extras) {
        this.sessionId = sessionId;
        this.appId = appId;
        this.files = files;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.buildId = buildId;
        this.platform = platform;
        this.extras = extras;
    }
}
