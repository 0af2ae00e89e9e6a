/*
 * Listens to per-layer load events of a TPInterstitial and, when loading starts, forwards
 * onAdImpression to the owner's AdEventListener if one is set. Bidding start and end do nothing,
 * and the ad id passed to the constructor is not kept.
 */
package ads.tradplus;

import com.tradplus.ads.open.LoadAdEveryLayerListener;

import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public final class InterstitialLoadListener implements LoadAdEveryLayerListener {

    public final InterstitialAd2 owner;

    public InterstitialLoadListener(InterstitialAd2 ad, String adId) {
        this.owner = ad;
    }

    @Override
    public final void onAdStartLoad(String adId) {
        // The listener is read at each event, so the null check reflects its state at that moment.
        AdEventListener listener = owner.listener;
        if (listener != null)
            listener.onAdImpression();
    }

    @Override
    public final void onBiddingEnd(TPAdInfo adInfo, TPAdError error) {
    }

    @Override
    public final void onBiddingStart(TPAdInfo adInfo) {
    }
}
