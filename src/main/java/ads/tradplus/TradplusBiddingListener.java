package ads.tradplus;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import androidx.recyclerview.widget.l_2;

/**
 * Bidding callbacks are accepted and ignored. This class serves only as the all-ad-load listener.
 */
public final class TradplusBiddingListener extends l_2 {
    public TradplusBiddingListener() {
        super(0);
    }

    @Override
    public final void onBiddingStart(TPAdInfo info) {

    }

    @Override
    public final void onBiddingEnd(TPAdInfo info, TPAdError error) {

    }
}
