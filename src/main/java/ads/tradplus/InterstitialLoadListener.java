package ads.tradplus;

import com.tradplus.ads.open.LoadAdEveryLayerListener;

import com.jalvator.ads.optActualAd.impl.k_2;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * Forwards load-start to the owner's listener. Its bidding callbacks do nothing.
 */
public final class InterstitialLoadListener extends LoadAdEveryLayerListener {

    public final InterstitialAd2 owner;

    public InterstitialLoadListener(InterstitialAd2 ad, String adId) {
        this.owner = ad;
    }

    @Override
    public final void onAdStartLoad(String adId) {
        k_2 listener = owner.a;
        if (listener != null)
            listener.n();
    }

    @Override
    public final void onBiddingEnd(TPAdInfo adInfo, TPAdError error) {
    }

    @Override
    public final void onBiddingStart(TPAdInfo adInfo) {
    }
}
