// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
// The per-layer load listener (setAllAdLoadListener); of its events the stand-in fires onAdStartLoad.
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface LoadAdEveryLayerListener {
    default void onAdStartLoad(String adUnitId) {
    }

    default void onBiddingStart(TPAdInfo adInfo) {
    }

    default void onBiddingEnd(TPAdInfo adInfo, TPAdError error) {
    }
}
