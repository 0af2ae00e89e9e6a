// Shared by the TradPlus stand-ins (stubs/com/tradplus/ads/open): the settings every TradPlus ad
// object takes, its ready state, and the ad info of a stand-in ad (network "2", which the app
// maps to AdMob, so that its adapters report the paid value from impPaidData).
package standin;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import java.util.HashMap;
import java.util.Map;

public abstract class TradPlusAd {
    protected final String adUnitId;
    protected LoadAdEveryLayerListener allAdLoadListener;
    protected boolean ready;

    protected TradPlusAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setDefaultConfig(String config) {
    }

    public void setCustomParams(Map<String, Object> params) {
    }

    public void setAutoLoadCallback(boolean autoLoadCallback) {
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.allAdLoadListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void onDestroy() {
        ready = false;
    }

    /** Loads at once: start, then ready, then onLoaded. */
    protected void load(Runnable onLoaded) {
        StandInAds.post(() -> {
            if (allAdLoadListener != null) {
                allAdLoadListener.onAdStartLoad(adUnitId);
            }
            ready = true;
            onLoaded.run();
        });
    }

    public static TPAdInfo info(String adUnitId) {
        TPAdInfo info = new TPAdInfo();
        info.tpAdUnitId = adUnitId;
        info.adNetworkId = "2";
        info.adSourceName = "standin";
        info.ecpm = String.valueOf(StandInAds.ECPM);
        info.ecpmPrecision = "exact";
        Map<String, Object> paid = new HashMap<>();
        paid.put("paid_precision", 3);
        paid.put("paid_valueMicros", Math.round(StandInAds.ECPM * 1000));
        info.impPaidData = paid;
        return info;
    }
}
