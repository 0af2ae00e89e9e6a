package rewardad;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.config.AdConfigManager;
import sdk.core.SdkCore;

/**
 * A rewarded load put off by the hourly load control, started when it runs.
 */
public final class RewardDelayedLoadTask implements Runnable {
    public final RewardPlacementManager manager;
    public final boolean autoLoad;
    public final OptAdLoadListener listener;

    public RewardDelayedLoadTask(RewardPlacementManager manager, boolean autoLoad, OptAdLoadListener listener) {
        this.manager = manager;
        this.autoLoad = autoLoad;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdConfigManager.getInstance().loadConfig(SdkCore.getInstance().getAppContext(),
                new RewardLoadTask(RewardLoaderRegistry.getInstance(), manager.placementId, listener, autoLoad));
    }
}
