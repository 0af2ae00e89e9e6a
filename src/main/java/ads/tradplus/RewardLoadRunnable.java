/*
 * Runs on a background thread to read the asset strategy stored for one reward ad id, then posts a
 * RewardReloadRunnable to the main thread so the owning TradplusRewardAd loads with it.
 */
package ads.tradplus;

import android.content.Context;

import java.util.HashMap;

import async.main.MainPoster;
import sdk.core.SdkCore;

public final class RewardLoadRunnable implements Runnable {
    public final TradplusRewardAd owner;
    public final String adId;

    public RewardLoadRunnable(TradplusRewardAd owner, String adId, HashMap extras) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public final void run() {
        SdkCore instance = SdkCore.getInstance();
        Context context = instance.getAppContext();
        String id = this.adId;
        // Whatever comes back, null included, reaches loadAd unchanged, and loadAd applies it only
        // when non-null.
        final String readAssetStrategy = TradPlusAdUtils.readAssetStrategy(context, id);
        MainPoster.getInstance().post(new RewardReloadRunnable(this, readAssetStrategy));
    }
}
