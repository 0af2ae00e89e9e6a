package ads.tradplus;

import com.tradplus.ads.open.LoadAdEveryLayerListener;

import com.jalvator.ads.optActualAd.impl.d_2;
import com.jalvator.ads.optActualAd.impl.k_2;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * Forwards load-start to the owner's listener. Kind 0 expects a SplashAd2 owner and any other kind
 * a TradplusRewardAd, so a mismatched pair throws ClassCastException.
 */
public final class LoadStateListener extends LoadAdEveryLayerListener {

    public final int kind;

    public final d_2 owner;

    public LoadStateListener(d_2 ad, String adId, int kind) {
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
        d_2 ad = owner;
        switch (kind) {
            case 0:
                k_2 listener = ((SplashAd2) ad).a;
                // The owner's listener may be null, in which case the start is ignored.
                if (listener != null)
                    listener.n();
                break;
            case 1:
            default:
                listener = ((TradplusRewardAd) ad).a;
                if (listener != null)
                    listener.n();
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
