/*
 * Per-layer load listener shared by two ad types and chosen by kind. Kind 0 treats the owner as a
 * SplashAd2, and any other value treats it as a TradplusRewardAd. On load start it forwards
 * onAdImpression to that owner's listener when one is set; the bidding callbacks and private
 * handlers have empty bodies.
 */
package ads.tradplus;

import com.tradplus.ads.open.LoadAdEveryLayerListener;

import com.jalvator.ads.optActualAd.impl.BaseAdapter;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public final class LoadStateListener implements LoadAdEveryLayerListener {

    /**
     * SplashAd2 passes 0. If kind and the owner's real type disagree, the cast in onAdStartLoad
     * throws ClassCastException.
     */
    public final int kind;

    public final BaseAdapter owner;

    public LoadStateListener(BaseAdapter ad, String adId, int kind) {
        this.kind = kind;
        this.owner = ad;
    }

    private final void handleClick(TPAdInfo adInfo) {
    }

    private final void handleImpression(TPAdInfo adInfo) {
    }

    private final void handleLoadError(TPAdError error, TPAdInfo adInfo) {
    }

    private final void handleShowError(TPAdError error, TPAdInfo adInfo) {
    }

    @Override
    public final void onAdStartLoad(String adId) {
        BaseAdapter ad = owner;
        switch (kind) {
            case 0:
                AdEventListener listener = ((SplashAd2) ad).listener;
                if (listener != null)
                    listener.onAdImpression();
                break;
            // Case 1 falls through to default, so a kind such as 7 behaves the same as 1.
            case 1:
            default:
                listener = ((TradplusRewardAd) ad).listener;
                if (listener != null)
                    listener.onAdImpression();
                break;
        }
    }

    @Override
    public final void onBiddingEnd(TPAdInfo adInfo, TPAdError error) {
    }

    @Override
    public final void onBiddingStart(TPAdInfo adInfo) {
    }
}
