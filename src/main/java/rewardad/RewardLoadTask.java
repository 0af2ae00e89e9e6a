package rewardad;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import loadtask.ConfigLoadTask;

/**
 * The config-bound load of a rewarded placement (ConfigLoadTask).
 */
public final class RewardLoadTask extends ConfigLoadTask {
    public RewardLoadTask(RewardLoaderRegistry pool, String placementId, OptAdLoadListener listener, boolean autoLoad) {
        super(pool, placementId, listener, autoLoad);
    }
}
