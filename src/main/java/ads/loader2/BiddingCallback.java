/*
 * Receives the bid result inside loadAds and hands the dynamic-floor step to a FloorTask on the
 * background executor.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

import executor.BackgroundExecutor;

public final class BiddingCallback implements BaseAdLoader.ResultCallback {
    public final BaseAdLoader<?, ?> loader;
    public final boolean[] flags;
    public final Context appContext;

    public BiddingCallback(BaseAdLoader<?, ?> loader, boolean[] flags, Context appContext, AdPlacementData.AdPlacementRule placementRule) {
        this.loader = loader;
        this.flags = flags;
        this.appContext = appContext;
    }

    @Override
    public final void onResult(double ecpm, int error_code) {
        if (error_code == 0) {
            loader.releaseLatch();
        }
        // Stored even for a failed bid, as -1; reportPrice reads it.
        loader.backupEcpm = ecpm;
        if (!loader.isBidding()) {
            return;
        }

        // With two platform-4 ads cached, the floor step only releases its count.
        if (loader.hasDuplicateAdmob()) {
            loader.loadLatch.countDown();
            return;
        }
        BackgroundExecutor.execute(new FloorTask(this, ecpm, error_code));
    }
}
