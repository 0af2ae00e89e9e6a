/*
 * Runnable form of the report build: passes its owner and settings controller to
 * HttpResponse.buildReport and discards any result.
 */
package app.report;

import settings.SettingsController;

public final class ReportRunnable implements Runnable {
    public final HttpResponse owner;
    public final SettingsController settings;

    public ReportRunnable(HttpResponse owner, SettingsController settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public final void run() {
        HttpResponse.buildReport(this.owner, this.settings);
    }
}
