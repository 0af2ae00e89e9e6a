package app.eventreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import network.ConsentChecker;

/**
 * 网络恢复监听: 网络可用且已授权时, 在上报线程上执行一次任务.
 */
public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final ReportManager reporter;
    public final Context context;

    public NetworkAvailabilityCallback(ReportManager reporter, Context context) {
        this.reporter = reporter;
        this.context = context;
    }

    @Override
    public void onAvailable(Network network) {
        Context context = this.context;

        // Without consent, the network change queues nothing.
        if (ConsentChecker.isConsentGiven(context)) {
            ReportManager reporter = this.reporter;

            reporter.executor.execute(() -> {
                // The retry count is reset; the events go only when no retry is pending and no
                // send is in progress.
                reporter.retryCount = 0;
                if ((reporter.retryFuture == null || reporter.retryFuture.isDone()) && !reporter.sending.get()) {
                    reporter.reportEvents(context, -3);
                }
            });
        }
    }
}
