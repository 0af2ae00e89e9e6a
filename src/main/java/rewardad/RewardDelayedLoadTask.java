package rewardad;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import loadtask.DelayedLoadTask;

/**
 * A rewarded load put off by the hourly load control, started when it runs.
 */
public final class RewardDelayedLoadTask extends DelayedLoadTask {
    public RewardDelayedLoadTask(RewardPlacementManager manager, boolean autoLoad, OptAdLoadListener listener) {
        super(RewardLoaderRegistry.getInstance(), manager.placementId, autoLoad, listener);
    }
}
