package ads.ecpm;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.jalvator.ads.optActualAd.impl.AdEventListener;

import executor.BackgroundExecutor;

import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Watches per-source bidding events. Only sources whose firm id maps to 4 are acted on.
 */
public final class SplashSourceListener implements ATAdSourceStatusListener {

    public final SplashAdLoader loader;

    /**
     * adId is accepted but not kept.
     */
    public SplashSourceListener(SplashAdLoader loader, String adId) {
        this.loader = loader;
    }

    @Override
    public final void onAdSourceAttempt(ATAdInfo adInfo) {
    }

    @Override
    public final void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
    }

    @Override
    public final void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
    }

    @Override
    public final void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
    }

    @Override
    public final void onAdSourceBiddingFilled(ATAdInfo adInfo) {
        if (adInfo == null || AdUtils.mapNetworkFirmId(adInfo.getNetworkFirmId()) != 4) {
            return;
        }
        SplashAdLoader loader = this.loader;
        // Runs 30 ms later unless onAdLoaded cancels it first. Only the latest future is kept on
        // the loader, so an earlier one is no longer reachable for cancelling.
        RunnableScheduledFuture<?> future = BackgroundExecutor.schedule(new bk.a_2(1, this, adInfo), 30L, TimeUnit.MILLISECONDS);
        loader.timeoutTask = future;
    }

    @Override
    public final void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
        if (atAdInfo == null) {
            return;
        }
        if (AdUtils.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) != 4) {
            return;
        }
        AdEventListener listener = loader.listener;
        if (listener == null) {
            return;
        }
        // Only reached for mapped id 4 and a non-null listener.
        listener.onAdClicked2();
    }
}
