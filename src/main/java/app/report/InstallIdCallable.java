/*
 * Callable that passes its owner and session settings to HttpResponse.buildReport and returns that
 * result to whichever executor or caller runs it.
 */
package app.report;

import java.util.concurrent.Callable;

import settings.SessionSettings;

public final class InstallIdCallable implements Callable {
    public final HttpResponse owner;
    public final SessionSettings settings;

    public InstallIdCallable(HttpResponse owner, SessionSettings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public final Object call() throws Exception {
        return HttpResponse.buildReport(this.owner, this.settings);
    }
}
