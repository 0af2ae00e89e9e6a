/*
 * Bidding-stage listener that TradplusNativeAd registers through setAllAdLoadListener; it ignores
 * both the bidding start and the bidding end callbacks.
 */
package ads.tradplus;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import com.tradplus.ads.open.LoadAdEveryLayerListener;

public final class TradplusBiddingListener implements LoadAdEveryLayerListener {
    public TradplusBiddingListener() {
    }

    @Override
    public final void onBiddingStart(TPAdInfo info) {

    }

    @Override
    public final void onBiddingEnd(TPAdInfo info, TPAdError error) {

    }
}
