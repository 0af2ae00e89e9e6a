/*
 * Adapts a TradPlus TPReward ad to the SplashAdapter contract. setParams chooses between a
 * background strategy lookup and an immediate load. loadAd(String, String) creates the TPReward
 * once and reuses it on later calls, and showAd plays it only when it is ready. Events come back
 * through TradplusRewardListener, which shares with this class the platform's loaded ad id set
 * reached via releaseLoadedAdId.
 */
package ads.tradplus;

import android.app.Activity;
import android.content.Context;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;
import com.tradplus.ads.open.reward.TPReward;

import java.util.HashMap;
import java.util.Map;

import app.bidding.BidResult;
import ads.config.PlatformConfigHolder;
import executor.BackgroundExecutor;
import sdk.core.SdkCore;

public final class TradplusRewardAd extends SplashAdapter<TPReward> {
    public final String tag;
    public String adId;
    public TPReward rewardAd;
    public double price;

    public TradplusRewardAd(AdEventListener adEventListener) {
        super(adEventListener);
        this.tag = TradplusRewardAd.class.getSimpleName();
        this.adId = "";
        this.price = 0.0;
    }

    @Override
    public final void setParams(String adId, Map<String, Object> extras) {
        SdkCore.getInstance().getAppContext();
        // Ids not yet in loadedFiles read a stored strategy in the background first; the others
        // load at once with no default config.
        if (!TradPlusAdUtils.loadedFiles.contains(adId)) {
            BackgroundExecutor.execute(new RewardLoadRunnable(this, adId, (HashMap) extras));
        } else {
            this.loadAd(adId, null);
        }
    }

    @Override
    public final boolean showAd(Activity activity) {
        // Returns false without showing when there is no ad or it is not ready yet.
        if (this.rewardAd != null && this.rewardAd.isReady()) {
            this.rewardAd.showAd(activity, "");
            return true;
        }
        return false;
    }

    @Override
    public final boolean isSupportCache() {
        // Returns true when there is no ad or it is not ready, and clears the loaded id in both
        // cases; a ready ad gives false.
        boolean expired = true;
        if (this.rewardAd != null) {
            boolean ready = this.rewardAd.isReady();
            expired = !ready;
            if (!ready) {
                this.releaseLoadedAdId();
            }
        } else {
            releaseLoadedAdId();
            expired = true;
        }
        return expired;
    }

    @Override
    public final void fillAd(String adId, BidResult bidResult) {
        return;

    }

    @Override
    public final void loadAd() {
        // Destroys and drops the current TPReward, so the next loadAd(String, String) builds and
        // wires a new one.
        if (this.rewardAd != null) {
            this.rewardAd.onDestroy();
            this.rewardAd = null;
        }
    }

    @Override
    public final void release() {
        releaseLoadedAdId();
    }

    public final void loadAd(String adId, String strategy) {
        TradPlusAdUtils.disableAutoload(adId);
        this.adId = adId;
        Context context = SdkCore.getInstance().getAppContext();

        // Only the first call builds and wires the TPReward, so the strategy and the listeners' ad
        // id come from that call; later calls reuse it even if adId differs.
        if (this.rewardAd == null) {
            this.rewardAd = new TPReward(context, adId);

            if (strategy != null) {
                this.rewardAd.setDefaultConfig(strategy);
            }
            if (!this.rewardAd.isReady()) {
                this.releaseLoadedAdId();
            }

            this.rewardAd.setAutoLoadCallback(true);
            this.rewardAd.setAdListener(new TradplusRewardListener(this, adId));
            this.rewardAd.setAllAdLoadListener(new LoadStateListener(this, adId, 1));
        } else if (!this.rewardAd.isReady()) {
            this.releaseLoadedAdId();
        }

        // Custom params are set again on every call, including when the ad is reused, just before
        // loadAd.
        Map<String, Object> customParams = new HashMap<>();
        customParams.put("immersive_mode", 1);
        this.rewardAd.setCustomParams(customParams);
        this.rewardAd.loadAd();
    }

    public final void releaseLoadedAdId() {
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (platform instanceof TradplusPlatform) {
            ((TradplusPlatform) platform).removeLoadedAdId(adId);
        }
    }
}
