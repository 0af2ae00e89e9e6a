/*
 * Per-layer load listener whose bidding start and end callbacks do nothing; BannerAd2 attaches it
 * as the banner's all-layer listener.
 */
package ads.tradplus;

import com.tradplus.ads.open.LoadAdEveryLayerListener;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public final class NoopBiddingListener implements LoadAdEveryLayerListener {

    @Override
    public final void onBiddingEnd(TPAdInfo adInfo, TPAdError error) {
    }

    @Override
    public final void onBiddingStart(TPAdInfo adInfo) {
    }

    public NoopBiddingListener() {
    }
}
