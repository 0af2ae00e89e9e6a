package interstitial;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.config.AdConfigManager;
import sdk.core.SdkCore;

/**
 * A interstitial load put off by the hourly load control, started when it runs.
 */
public final class DelayedInterstitialLoadTask implements Runnable {
    public final InterstitialPlacementAdManager manager;
    public final boolean autoLoad;
    public final OptAdLoadListener listener;

    public DelayedInterstitialLoadTask(InterstitialPlacementAdManager manager, boolean autoLoad, OptAdLoadListener listener) {
        this.manager = manager;
        this.autoLoad = autoLoad;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdConfigManager.getInstance().loadConfig(SdkCore.getInstance().getAppContext(),
                new InterstitialLoadTask(InterstitialLoaderPool.getInstance(), manager.placementId, listener, autoLoad));
    }
}
