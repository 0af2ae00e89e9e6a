/*
 * Layer-by-layer load listener that TradPlusVideoAd.startLoad attaches to each media video. Only
 * the start-of-load callback acts, calling onAdImpression on the owner's listener when one is set;
 * both bidding callbacks are empty.
 */
package ads.tradplus;

public final class TradPlusLoadListener implements com.tradplus.ads.open.LoadAdEveryLayerListener {
    public final TradPlusVideoAd owner;

    public TradPlusLoadListener(TradPlusVideoAd owner, String adUnitId) {
        this.owner = owner;
    }

    @Override
    public void onAdStartLoad(String adUnitId) {
        if (owner.listener != null) {
            owner.listener.onAdImpression();
        }
    }

    @Override
    public void onBiddingStart(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
    }

    @Override
    public void onBiddingEnd(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo, com.tradplus.ads.base.bean.TPAdError error) {
    }
}
