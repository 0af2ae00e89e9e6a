package ads.tradplus;

public final class TradPlusLoadListener extends androidx.recyclerview.widget.l_2 {
    public final TradPlusVideoAd owner;

    public TradPlusLoadListener(TradPlusVideoAd owner, String adUnitId) {
        super(0);
        this.owner = owner;
    }

    @Override
    public void onAdStartLoad(String adUnitId) {
        // The listener is optional; with none set, load start is not forwarded.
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
