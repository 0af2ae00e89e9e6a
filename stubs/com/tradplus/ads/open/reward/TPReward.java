// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
// Showing fires impression, the reward, then closed at once.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;

import standin.StandInAds;
import standin.TradPlusAd;

public class TPReward extends TradPlusAd {
    private RewardAdListener listener;

    public TPReward(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> {
            if (listener != null) {
                listener.onAdLoaded(info(adUnitId));
            }
        });
    }

    public void showAd(Activity activity, String sceneId) {
        ready = false;
        StandInAds.post(() -> {
            TPAdInfo info = info(adUnitId);
            if (listener != null) {
                listener.onAdImpression(info);
                listener.onAdReward(info);
                listener.onAdClosed(info);
            }
        });
    }
}
